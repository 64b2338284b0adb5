/*
 * Drives one interstitial ad for the game through static state. An init method stores the
 * activity, picks the new or old placement id from MyApplication and calls load. load builds a
 * fresh ATInterstitial with a listener, then shows it if an ad is ready or otherwise starts a
 * load. The listener reports events to NebulaPlay and AppActivity's event method, and tells the
 * Cocos2d-x JavaScript side the outcome on the GL thread: interstitialAd('success') when the video
 * ends, and callOCFail() on a load failure, a video error or a close.
 */
package com.priviro.android.virus.activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.priviro.android.virus.AppActivity;
import com.priviro.android.virus.MyApplication;
import com.priviro.android.virus.NebulaPlay;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialVideoActivity {
    private static InterstitialVideoActivity mInstace = null;
    public static AppActivity activity;
    //广告位 ID
    private static String placementId = "";
    //Interstitial 广告
    private static ATInterstitial mInterstitialAd;
    private static boolean isAdClicked = false;
    private static ATAdInfo adInfoStatic;
    private static String adScene = "插屏";

    public static InterstitialVideoActivity getInstance() {
        if (null == mInstace) {
            mInstace = new InterstitialVideoActivity();
        }
        return mInstace;
    }

    /**
     * Resets the click flag and calls load, so each init works with a brand-new interstitial
     * object.
     */
    public void initNewAd(AppActivity mActivity){
        activity = mActivity;
        isAdClicked = false;
        placementId = MyApplication.mPlacementId_interstitial_new;
        load();
    }

    public void initOldAd(AppActivity mActivity){
        activity = mActivity;
        isAdClicked = false;
        placementId = MyApplication.mPlacementId_interstitial_old;
        load();
    }

    public static void load() {
        // Each call replaces any previous ATInterstitial. The listener's close handler refers to
        // the static field, so it reloads whichever object is current.
        mInterstitialAd = new ATInterstitial(activity, placementId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load sends callOCFail() to the script side, then reports code 10 to
                // NebulaPlay with no ad info.
                callFail();
                NebulaPlay.getInstance().UserVideoLogPost(10, null);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Only the first click after an init sets the flag; later clicks leave it true.
                if (!isAdClicked) {
                    isAdClicked = true;

                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Starts loading the next ad as soon as this one closes, clears the scene and
                // sends callOCFail(). The script side therefore gets the fail signal after every
                // close, including closes that follow an interstitialAd('success') from
                // onInterstitialAdVideoEnd.
                mInterstitialAd.load();
                adScene = "";
                callFail();
                AppActivity.UMonEventWithParam("InterstitialVideo", "interrupt");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                NebulaPlay.getInstance().UserVideoLogPost(9, entity);
                AppActivity.UMonEventWithParam("InterstitialVideo", "loadSuccess");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                NebulaPlay.getInstance().UserVideoLogPost(8, entity);
                AppActivity.UMonEventWithParam("InterstitialVideo", "receivesuccess");
                // evalString is posted through runOnGLThread rather than called directly, so the
                // script call runs on the game's GL thread.
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("interstitialAd('success')");
                    }
                });
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                callFail();
            }
        });
        // If the SDK reports an ad ready, it is shown at once. Otherwise a load starts, and
        // nothing is shown when that load finishes, because onInterstitialAdLoaded is empty.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        } else {
            mInterstitialAd.load();
        }
    }
    private static void showInterstitialVideoAd() {
        isAdClicked = false;
        adScene = "插屏";

        //未就绪时销毁当前广告并重新加载
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        } else {
            mInterstitialAd.onDestory();
            mInterstitialAd.load();
        }
        AppActivity.UMonEventWithParam("InterstitialVideo", "load");

    }
    /**
     * Posts callOCFail() to the script engine on the GL thread. The listener uses it for load
     * failure, video error and close.
     */
    private static void callFail() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("callOCFail()");
            }
        });

    }
}
