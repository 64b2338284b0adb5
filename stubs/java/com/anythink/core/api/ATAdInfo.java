// Stand-in for TopOn's ad SDK, an ad service not served here: what an ad event is about.
package com.anythink.core.api;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import org.json.JSONObject;

public class ATAdInfo {
    private final String placementId;
    private final CustomNativeAd ad;

    public ATAdInfo(String placementId, CustomNativeAd ad) {
        this.placementId = placementId;
        this.ad = ad;
    }

    // A JSON object with the placement ID and the ad's title: what the ad log posts carry.
    @Override
    public String toString() {
        return "{\"placementId\":" + JSONObject.quote(placementId) + ",\"title\":" + JSONObject.quote(ad.getTitle()) + "}";
    }
}
