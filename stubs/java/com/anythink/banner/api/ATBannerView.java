// Stand-in for TopOn's ad SDK, an ad service not served here: a banner shows its
// ad's title on a plain coloured strip.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdNetwork;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests its ad over the network, this stub takes the unit's next
     * queued ad, draws only its title, and reports load and show together.
     */
    public void loadAd() {
        StandInAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                CustomNativeAd ad = StandInAdNetwork.nextAd(unitId);
                if (ad == null) {
                    listener.onBannerFailed(new AdError("no fill"));
                    return;
                }
                TextView strip = new TextView(getContext());
                strip.setText(ad.getTitle());
                strip.setTextColor(Color.WHITE);
                strip.setBackgroundColor(0xFF1565C0);
                strip.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(unitId, ad));
            }
        });
    }
}
