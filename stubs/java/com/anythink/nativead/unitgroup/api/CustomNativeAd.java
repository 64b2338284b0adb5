// Stand-in for TopOn's ad SDK, an ad service not served here: a native ad's data, set by whoever
// puts the ad into StandInAdNetwork. One kind of ad serves every format.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {
    public String title;
    public String descriptionText;
    public String callToActionText;
    public String adFrom;
    public String iconImageUrl;
    public String mainImageUrl;
    public String adChoiceIconUrl;
    public View adIconView;
    // The vendor's media view: the whole ad, for an express ad.
    public View adMediaView;
    public boolean nativeExpress;

    public String getTitle() { return title; }
    public String getDescriptionText() { return descriptionText; }
    public String getCallToActionText() { return callToActionText; }
    public String getAdFrom() { return adFrom; }
    public String getIconImageUrl() { return iconImageUrl; }
    public String getMainImageUrl() { return mainImageUrl; }
    public String getAdChoiceIconUrl() { return adChoiceIconUrl; }
    public View getAdIconView() { return adIconView; }
    public View getAdMediaView(Object... args) { return adMediaView; }
    public boolean isNativeExpress() { return nativeExpress; }
}
