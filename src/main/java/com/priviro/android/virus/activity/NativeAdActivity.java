/*
 * Shows one native ad along the bottom of a FrameLayout the caller supplies, with state kept in
 * static fields. An init method stores the activity, container and new or old placement id. It
 * then calls load, which creates the ATNative loader with a size hint, requests an ad and attaches
 * a hidden ATNativeAdView. showNativeVideoAd and closeNativeVideAd run on the UI thread and flip
 * isAdHide. Showing renders the cached ad through NativeDemoRender; if none is cached, it requests
 * one and lets onNativeAdLoaded show it through showWhenLoaded. Each impression triggers another
 * request, so the next show can find an ad ready.
 */
package com.priviro.android.virus.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.priviro.android.virus.AppActivity;
import com.priviro.android.virus.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class NativeAdActivity {
    private static String TAG = "NativeAdActivity";
    public static AppActivity activity;
    private static NativeDemoRender anyThinkRender;
    private static ATNativeAdView anyThinkNativeAdView;
    //广告加载完成后是否需要展示
    private static boolean showWhenLoaded = false;
    /**
     * Set by the two static entry points and read by showNativeAd after rendering. A close that
     * arrives before a pending ad loads therefore keeps the rendered view hidden.
     */
    private static boolean isAdHide = false;
    private static ATNative atNatives;
    private static NativeAd mNativeAd;
    //广告位 ID
    private static String placementId = "";
    private static String adScene = "信息流";
    /**
     * showNativeVideoAd calls showNativeAd through this field, so getInstance must have created it
     * first.
     */
    private static NativeAdActivity mInstace = null;
    public static FrameLayout frameL;
    /**
     * Pixel height of the ad view. It is computed in load and reused when showNativeAd re-attaches
     * the view.
     */
    public static int containerHeight;
    private static ATAdInfo adInfoStatic;


    public static NativeAdActivity getInstance() {
        if (null == mInstace) {
            mInstace = new NativeAdActivity();
        }
        return mInstace;
    }

    public void initNewAd(AppActivity mActivity , FrameLayout mframeL){
        activity = mActivity;
        // Cleared before load, so the first ad that loads after init is cached but not shown on
        // its own.
        showWhenLoaded = false;
        placementId = MyApplication.mPlacementId_native_new;
        frameL = mframeL;
        load();
    }

    public void initOldAd(AppActivity mActivity , FrameLayout mframeL){
        activity = mActivity;
        showWhenLoaded = false;
        placementId = MyApplication.mPlacementId_native_old;
        frameL = mframeL;
        load();
    }

    public void load() {
        anyThinkRender = new NativeDemoRender(activity);
        // Each load replaces the loader. Its callback renders only when a show was asked for while
        // no ad was cached.
        atNatives = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
                //广告可用
                if (showWhenLoaded) {
                    showNativeAd();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });
        int padding = dip2px(35);
        //计算Render的宽高，需要在Padding后
        int w = activity.getResources().getDisplayMetrics().widthPixels - padding * 2;
        int h = dip2px(340) - padding * 2;
        // For example, at density 3.0: padding = 105 px, h = 1020 - 210 = 810 px, containerHeight
        // = 810 - 105 = 705 px, and on a 1080 px wide screen w = 1080 - 210 = 870 px.
        containerHeight = h - padding;
        if (atNatives != null) {
            Map<String, Object> localParams = new HashMap<>();
            // The render area's size goes to the SDK as local extras under key_width and
            // key_height, before the request is made.
            localParams.put("key_width", w);
            localParams.put("key_height", h);
            atNatives.setLocalExtra(localParams);
            //用来请求广告数据
            atNatives.makeAdRequest();
        }
        // The view is created once and reused, so it is detached from a previous launch's frame
        // first: the addView call below rejects a child that already has a parent.
        if(anyThinkNativeAdView==null){
            anyThinkNativeAdView = new ATNativeAdView(activity);
        }
        if (anyThinkNativeAdView.getParent() != null) {
            ((ViewGroup) anyThinkNativeAdView.getParent()).removeView(anyThinkNativeAdView);
        }
        // The padding narrows the content to w. The view itself spans the full screen width and
        // containerHeight, sits at the bottom of frameL, and stays hidden until showNativeAd
        // renders into it.
        anyThinkNativeAdView.setPadding(padding, 0, padding, 0);
        anyThinkNativeAdView.setVisibility(View.GONE);
        frameL.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, containerHeight,Gravity.BOTTOM));
    }
    /**
     * Same rounding conversion as the banner's helper: 340 dp at density 3.0 gives (int)(1020 +
     * 0.5) = 1020.
     */
    public int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * With a cached ad, this destroys the previous one, renders the new one and shows it unless
     * hidden. Without one, it re-attaches the view if it was detached, requests another ad and
     * sets showWhenLoaded so onNativeAdLoaded shows it.
     */
    public void showNativeAd() {

        if (atNatives == null) {
            return;
        }
        // The ad shown last is destroyed before a new one is taken, even when getNativeAd then
        // returns null and nothing replaces it.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        //获取广告数据
        mNativeAd = atNatives.getNativeAd();
        if (mNativeAd != null) {
            // Clearing the flag here means the load that finishes after the impression-time
            // request only caches the ad. It does not re-render over the ad already on screen.
            showWhenLoaded = false;

            //广告事件回调
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                    AppActivity.UMonEventWithParam("NativeVideo", "success");
                    // Requests the next ad right after an impression, so a later showNativeAd
                    // finds one cached.
                    atNatives.makeAdRequest();
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });

            //广告关闭按钮回调
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdCloseButtonClick");
                    // The close button removes the view from its parent rather than hiding it. The
                    // no-ad branch of showNativeAd and the next load re-attach it.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
            //调用render方法渲染View
            try {
                mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
            } catch (Exception e) {
                // Nothing was rendered, so the view is neither shown nor prepared.
                Log.e(TAG, "native ad renderAdView fail", e);
                return;
            }
            // Visibility is set only after rendering succeeds. prepare then runs with the
            // renderer's click list, which is empty for express ads.
            if (isAdHide) {
                anyThinkNativeAdView.setVisibility(View.GONE);
            } else {
                anyThinkNativeAdView.setVisibility(View.VISIBLE);
            }
            //准备广告渲染数据
            mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);

        } else {
            if (anyThinkNativeAdView != null) {
                // Re-attaches the view if a close button removed it, so the ad that
                // onNativeAdLoaded renders later is back in the layout.
                if (anyThinkNativeAdView.getParent() == null) {
                    frameL.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, containerHeight,Gravity.BOTTOM));
                }
            }

            atNatives.makeAdRequest();
            showWhenLoaded = true;
        }
    }

    //展示广告
    public static void showNativeVideoAd() {
        adScene = "信息流";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAdHide = false;
                // isAdHide is cleared before showNativeAd reads it, so this call renders the ad
                // visibly.
                mInstace.showNativeAd();
                AppActivity.UMonEventWithParam("NativeVideo", "load");
            }
        });

    }
    //隐藏广告
    public static void closeNativeVideAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAdHide = true;
                // Only hides the view; the rendered ad and the loader stay as they are. The next
                // show destroys this ad and renders the next cached one, or requests one.
                anyThinkNativeAdView.setVisibility(View.GONE);
            }
        });

    }

}
