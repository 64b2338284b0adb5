// Stand-in for TopOn's ad SDK, an ad service not served here: a shown interstitial
// plays as if watched to the end and then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdNetwork;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {
    // The loaded ad of each placement, shared by every ATInterstitial of that placement.
    private static final Map<String, CustomNativeAd> READY = new HashMap<>();
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.containsKey(placementId);
    }

    public void load() {
        StandInAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!READY.containsKey(placementId)) {
                    CustomNativeAd ad = StandInAdNetwork.nextAd(placementId);
                    if (ad == null) {
                        listener.onInterstitialAdLoadFail(new AdError("no fill"));
                        return;
                    }
                    READY.put(placementId, ad);
                }
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId, READY.remove(placementId));
        StandInAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
                listener.onInterstitialAdVideoEnd(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }

    // Nothing is held per instance here: the loaded ad belongs to the placement.
    public void onDestory() {
    }
}
