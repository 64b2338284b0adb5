/*
 * Checks the placement choice across two launches in one test. The app's preferences last for the
 * whole test, so the second launch sees the flag that the first wrote. Ads for both the new and
 * the old placements are queued first. On each pass the banner container must be the frame's first
 * child and the native ad view its second, each showing the ad of that pass's placement set.
 */
package com.priviro.android.virus;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.anythink.core.api.StandInAdNetwork;
import com.anythink.nativead.api.ATNativeAdView;
import com.priviro.android.virus.activity.BannerActivity;
import com.priviro.android.virus.activity.NativeAdActivity;

import org.junit.Test;

public class AppActivityTest extends AdTestSupport {
    @Test
    public void firstLaunchUsesTheNewPlacementsAndALaterLaunchTheOldOnes() {
        StandInAdNetwork.putAd(MyApplication.mPlacementId_banner_new, ad("new banner"));
        StandInAdNetwork.putAd(MyApplication.mPlacementId_native_new, ad("new native"));
        StandInAdNetwork.putAd(MyApplication.mPlacementId_banner_old, ad("old banner"));
        StandInAdNetwork.putAd(MyApplication.mPlacementId_native_old, ad("old native"));
        // "new" must come first: only the first launch in a test finds no launched flag.
        for (String launch : new String[]{"new", "old"}) {
            ViewGroup frame = launch();
            BannerActivity.beforeLoadAd();
            BannerActivity.loadAd();
            NativeAdActivity.showNativeVideoAd();
            idle();
            assertNotNull(frame.getChildAt(0).findViewById(R.id.express_container));
            assertTrue(frame.getChildAt(1) instanceof ATNativeAdView);
            assertTrue(shows(frame, launch + " banner"));
            assertTrue(shows(frame, launch + " native"));
        }
    }
}
