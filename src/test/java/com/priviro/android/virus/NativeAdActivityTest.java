/*
 * Checks how the native ad view is placed and reused. It sits as the frame's second child at the
 * bottom, and its close button detaches it. A later show puts the same view object back, even into
 * a new activity's frame. The second test covers a show made before any ad has loaded, and a close
 * that comes before the requested ad renders.
 */
package com.priviro.android.virus;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.StandInAdNetwork;
import com.priviro.android.virus.activity.NativeAdActivity;

import org.junit.Test;

public class NativeAdActivityTest extends AdTestSupport {
    @Test
    public void showNativeVideoAdShowsTheLoadedAdAtTheBottomAndItsCloseButtonTakesItOutUntilTheNextShow() {
        StandInAdNetwork.putAd(MyApplication.mPlacementId_native_new, ad("Native ad"));
        ViewGroup frame = launch();
        NativeAdActivity.showNativeVideoAd();
        // Index 1, because the banner's view is the frame's first child.
        ViewGroup adView = (ViewGroup) frame.getChildAt(1);
        assertTrue(shows(adView, "Native ad"));
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity);
        // The rendered ad, then the close button.
        adView.getChildAt(1).performClick();
        // Closing takes the view out of its parent rather than just hiding it.
        assertNull(adView.getParent());
        NativeAdActivity.showNativeVideoAd();
        assertSame(frame, adView.getParent());
        // A second launch while the reused view is still in the first frame moves it over.
        assertSame(launch(), adView.getParent());
    }

    @Test
    public void withNoAdYetShowRequestsOneAndCloseKeepsALaterRenderHidden() {
        ViewGroup frame = launch();
        StandInAdNetwork.putAd(MyApplication.mPlacementId_native_new, ad("First"));
        // No ad was queued at launch, so this show must request one, and the ad renders only
        // during the idle that follows.
        NativeAdActivity.showNativeVideoAd();
        idle();
        assertTrue(shows(frame, "First"));
        NativeAdActivity.closeNativeVideAd();
        assertFalse(shows(frame, "First"));

        StandInAdNetwork.putAd(MyApplication.mPlacementId_native_new, ad("Second"));
        NativeAdActivity.showNativeVideoAd();
        // The close comes before the idle, so the requested ad renders afterwards: its title is
        // set in the view, yet must not be shown.
        NativeAdActivity.closeNativeVideAd();
        idle();
        assertEquals("Second", ((TextView) frame.findViewById(R.id.native_ad_title)).getText().toString());
        assertFalse(shows(frame, "Second"));
    }
}
