/*
 * Follows the banner through one pass. beforeLoadAd fills it without showing it, and that fill
 * posts log type 1 with the ad's placement and title. Then loadAd makes the container shown and
 * closeBanner hides it again.
 */
package com.priviro.android.virus;

import static org.junit.Assert.*;

import android.view.View;

import com.anythink.core.api.StandInAdNetwork;
import com.priviro.android.virus.activity.BannerActivity;

import org.junit.Test;

public class BannerActivityTest extends AdTestSupport {
    @Test
    public void beforeLoadAdFillsTheBannerAndPostsLogOneWhileLoadAdAndCloseBannerShowAndHideIt() throws Exception {
        StandInAdNetwork.putAd(MyApplication.mPlacementId_banner_new, ad("Banner ad"));
        View container = launch().findViewById(R.id.express_container);
        BannerActivity.beforeLoadAd();
        // The banner's result waits on the main looper, so the fill and its log post happen only
        // during this idle.
        idle();
        awaitPost("type=1&adInfo={\"placementId\":\"b_new_banner\",\"title\":\"Banner ad\"}");
        assertFalse(container.isShown());
        BannerActivity.loadAd();
        assertTrue(shows(container, "Banner ad"));
        BannerActivity.closeBanner();
        assertFalse(container.isShown());
    }
}
