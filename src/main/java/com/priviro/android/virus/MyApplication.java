/*
 * Holds the ad and analytics settings as public, mutable static fields that other classes read
 * when they use them, and starts Umeng when the process starts. Because NebulaPlay reads mLogUrl
 * at each post and does not keep it, a test can reassign it before launching.
 */
package com.priviro.android.virus;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * The app's settings: the ad placement IDs that the ad modules read, the address that ad logs are
 * posted to, and the Umeng analytics key.
 */
public class MyApplication extends Application {
    /**
     * Each ad format has a new and an old placement ID; AppActivity's first-launch flag decides
     * which of the pair its module is set up with.
     */
    public static String mPlacementId_banner_new = "b_new_banner";
    public static String mPlacementId_banner_old = "b_old_banner";
    public static String mPlacementId_interstitial_new = "b_new_interstitial";
    public static String mPlacementId_interstitial_old = "b_old_interstitial";
    public static String mPlacementId_native_new = "b_new_native";
    public static String mPlacementId_native_old = "b_old_native";
    // The game server's ad log address: this machine by default; a run points it at the server stand-in.
    public static String mLogUrl = "http://127.0.0.1:8090/log";
    public static String mUmengAppKey = "umeng-app-key-placeholder";
    public static String mChannel = "default";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Umeng is set up before AppActivity can
        // send events; the last argument, the push secret, is passed as null.
        UMConfigure.init(this, mUmengAppKey, mChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
