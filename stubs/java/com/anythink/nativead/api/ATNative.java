// Stand-in for TopOn's ad SDK, an ad service not served here: requests native ads.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdNetwork;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Queue<CustomNativeAd> loaded = new ArrayDeque<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // The stand-in's ads take the size of the view they are rendered in.
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        StandInAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                CustomNativeAd ad = StandInAdNetwork.nextAd(placementId);
                if (ad == null) {
                    listener.onNativeAdLoadFail(new AdError("no fill"));
                    return;
                }
                loaded.add(ad);
                listener.onNativeAdLoaded();
            }
        });
    }

    // The next loaded ad, or null.
    public NativeAd getNativeAd() {
        CustomNativeAd ad = loaded.poll();
        return ad == null ? null : new NativeAd(placementId, ad);
    }
}
