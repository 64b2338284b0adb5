// Stand-in for TopOn's ad SDK, an ad service not served here: the ad network. It holds,
// per placement ID, the ads that a run or test puts in, and hands them out in order. No network.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public final class StandInAdNetwork {
    private static final Map<String, Queue<CustomNativeAd>> ADS = new HashMap<>();

    public static void putAd(String placementId, CustomNativeAd ad) {
        if (!ADS.containsKey(placementId)) {
            ADS.put(placementId, new ArrayDeque<CustomNativeAd>());
        }
        ADS.get(placementId).add(ad);
    }

    // The placement's next ad, or null when none is left.
    public static CustomNativeAd nextAd(String placementId) {
        Queue<CustomNativeAd> ads = ADS.get(placementId);
        return ads == null ? null : ads.poll();
    }

    // Every result reaches its listener later, on the main thread, never inside the call.
    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
