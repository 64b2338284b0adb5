/*
 * Keeps the running activity in a static field so that the static analytics method, which the game
 * calls with no instance, has a context to pass to Umeng. The ad modules are set up only after the
 * engine's onCreate, because they are handed the engine's frame layout. The first-launch flag in
 * the private "app" preferences decides which setup each module gets.
 */
package com.priviro.android.virus;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.priviro.android.virus.activity.BannerActivity;
import com.priviro.android.virus.activity.InterstitialVideoActivity;
import com.priviro.android.virus.activity.NativeAdActivity;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine makes its frame, then the three ad modules are set up in it,
 * with the new placement IDs on the app's first launch and the old ones on every later launch.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and never cleared; UMonEventWithParam hands this to Umeng, so a call before
     * the first onCreate passes a null context.
     */
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the engine's onCreate makes mFrameLayout, which the banner and native
        // modules are given below.
        super.onCreate(savedInstanceState);
        app = this;
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        if (prefs.getBoolean("launched", false)) {
            BannerActivity.getInstance().initOldAd(this, mFrameLayout);
            InterstitialVideoActivity.getInstance().initOldAd(this);
            NativeAdActivity.getInstance().initOldAd(this, mFrameLayout);
        } else {
            // Written before the setup calls, and apply() updates the in-memory preferences at
            // once, so a later onCreate in the same process already takes the old branch.
            prefs.edit().putBoolean("launched", true).apply();
            BannerActivity.getInstance().initNewAd(this, mFrameLayout);
            InterstitialVideoActivity.getInstance().initNewAd(this);
            NativeAdActivity.getInstance().initNewAd(this, mFrameLayout);
        }
    }

    // UM onEvent: an analytics event with one parameter, through Umeng.
    public static void UMonEventWithParam(String event, String param) {
        MobclickAgent.onEvent(app, event, param);
    }
}
