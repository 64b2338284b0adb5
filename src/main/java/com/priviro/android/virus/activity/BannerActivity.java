/*
 * Shows one banner ad inside the game's activity, with all state kept in static fields. An init
 * method inflates the ad layout into the caller's container, creates the banner view for a
 * placement id, and adds it to a hidden holder. After that, beforeLoadAd requests an ad on the UI
 * thread, loadAd makes the holder visible, and closeBanner hides it again. The new and old init
 * methods differ only in which placement id they read from MyApplication. One of them must run
 * before any static method, because those methods use activity, mBannerView and mExpressContainer.
 */
package com.priviro.android.virus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.priviro.android.virus.AppActivity;
import com.priviro.android.virus.MyApplication;
import com.priviro.android.virus.NebulaPlay;
import com.priviro.android.virus.R;

public class BannerActivity {
    /**
     * Created lazily by getInstance. The real state lives in the static fields, so every caller
     * shares it no matter which instance it holds.
     */
    private static BannerActivity mInstace = null;
    /**
     * Set by whichever init method ran last. Every UI-thread post and resource lookup in this
     * class goes through it.
     */
    public static AppActivity activity;
    //广告位 ID
    private static String placementId = "";
    //TopOn提供的ATBannerView，用来展示广告
    private static ATBannerView mBannerView;
    //将广告添加到布局中
    private static RelativeLayout mExpressContainer;
    private static String adScene = "主UI";

    public static BannerActivity getInstance() {
        if (null == mInstace) {
            mInstace = new BannerActivity();
        }
        return mInstace;
    }
    /**
     * Inflates the layout at full size into mcontainer, then looks up express_container through
     * the activity rather than through the inflated view. The lookup therefore only finds it once
     * mcontainer is part of the activity's view tree.
     */
    public void initNewAd(AppActivity mActivity, FrameLayout mcontainer){
        activity = mActivity;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mcontainer.addView(LayoutInflater.from(activity).inflate(R.layout.activity_native_express, null), params);

        mBannerView = new ATBannerView(activity);
        placementId = MyApplication.mPlacementId_banner_new;
        //设置Banner 广告位 ID
        mBannerView.setUnitId(placementId);

        mExpressContainer = activity.findViewById(R.id.express_container);
        // The banner fills the width and is 80 dp tall. On a density-3.0 screen, dip2px(80) gives
        // (int)(240 + 0.5) = 240 px.
        mExpressContainer.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(80)));
        // The holder starts hidden and only loadAd makes it visible, so a loaded banner is not
        // seen until then.
        mExpressContainer.setVisibility(View.GONE);
    }

    /**
     * Same steps as initNewAd, but with the old placement id. Calling either init again adds
     * another inflated layout to mcontainer and replaces the static banner view.
     */
    public void initOldAd(AppActivity mActivity, FrameLayout mcontainer){
        activity = mActivity;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mcontainer.addView(LayoutInflater.from(activity).inflate(R.layout.activity_native_express, null), params);

        mBannerView = new ATBannerView(activity);
        placementId = MyApplication.mPlacementId_banner_old;
        //设置Banner 广告位 ID
        mBannerView.setUnitId(placementId);
        mExpressContainer = activity.findViewById(R.id.express_container);
        mExpressContainer.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(80)));
        mExpressContainer.setVisibility(View.GONE);
    }

    //加载广告
    public static void load() {
        //加载广告
        mBannerView.loadAd();

        // The listener is attached after loadAd has been issued. Only onBannerShow acts: it passes
        // the shown ad's info to NebulaPlay with code 1, and the other callbacks are empty.
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }
            @Override
            public void onBannerFailed(AdError adError) {

            }
            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }
            @Override
            public void onBannerShow(ATAdInfo entity) {
                NebulaPlay.getInstance().UserVideoLogPost(1, entity);
            }
            @Override
            public void onBannerClose(ATAdInfo entity) {
            }
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }
        });
    }

    /**
     * Scales dp by the screen density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel. For example, 35 dp at density 2.75 gives 96.25 + 0.5, cast to
     * 96. It reads the static activity, so an init must have run first.
     */
    public int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Posts load to the UI thread, because the banner is an Android view that belongs to that
     * thread. Callers on other threads use this method instead of calling load directly.
     */
    public static void beforeLoadAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    //展示广告
    public static void loadAd() {
        // Requests nothing itself. It only makes the holder visible, so whatever beforeLoadAd has
        // loaded appears.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });

    }
    //隐藏广告
    public static void closeBanner() {
        // Hides the holder on the UI thread. The banner view stays attached and keeps its ad, so a
        // later loadAd shows it again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
            }
        });

    }
}
