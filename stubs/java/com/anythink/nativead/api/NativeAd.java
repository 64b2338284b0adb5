// Stand-in for TopOn's ad SDK, an ad service not served here: one loaded native ad.
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(String placementId, CustomNativeAd ad) {
        this.ad = ad;
        this.info = new ATAdInfo(placementId, ad);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> renderer) {
        // This stub always passes 0 here, where the real SDK passes the firm ID of the network
        // that filled the ad.
        View view = renderer.createView(adView.getContext(), 0);
        renderer.renderAdView(view, ad);
        adView.removeAllViews();
        adView.addView(view);
    }

    // Each click view reports a click and a small close button a close; then the impression is reported.
    public void prepare(final ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed) {
                        eventListener.onAdClicked(adView, info);
                    }
                }
            });
        }
        Button close = new Button(adView.getContext());
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    dislikeListener.onAdCloseButtonClick(adView, info);
                }
            }
        });
        adView.addView(close, closeParams != null ? closeParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // This stub reports the impression at once, not when the view is actually shown on screen
        // as the real SDK does.
        eventListener.onAdImpressed(adView, info);
    }

    // The ad reports nothing more.
    public void destory() {
        destroyed = true;
    }
}
