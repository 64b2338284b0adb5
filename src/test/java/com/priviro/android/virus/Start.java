/*
 * Runs as a JUnit test but asserts nothing; it only prints. Every placement, new and old, gets one
 * ad. After the launch and the script's calls, a single idle lets the posted ad results run. Posts
 * are counted by draining the server's queue until three seconds pass with none, so the run always
 * takes at least three seconds.
 */
package com.priviro.android.virus;

import android.view.ViewGroup;

import com.anythink.core.api.StandInAdNetwork;
import com.priviro.android.virus.activity.BannerActivity;
import com.priviro.android.virus.activity.InterstitialVideoActivity;
import com.priviro.android.virus.activity.NativeAdActivity;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/**
 * The app's start (mvn -q test -Dtest=Start). Android is the app's host, and Robolectric is that
 * host here: it launches AppActivity as Android's launcher would, with an ad put in for each
 * placement and the game server stand-in at the log address, then makes the game script's calls and
 * prints what the screen holds and which scripts reached the engine. The server prints each log post.
 */
public class Start extends AdTestSupport {
    @Test
    public void start() throws Exception {
        // The old placements are filled too, but a first launch in a fresh test takes the new
        // ones, so the old ads stay queued.
        for (String placementId : new String[]{MyApplication.mPlacementId_banner_new, MyApplication.mPlacementId_banner_old,
                MyApplication.mPlacementId_interstitial_new, MyApplication.mPlacementId_interstitial_old,
                MyApplication.mPlacementId_native_new, MyApplication.mPlacementId_native_old}) {
            StandInAdNetwork.putAd(placementId, ad("Ad of " + placementId));
        }
        ViewGroup frame = launch();
        BannerActivity.beforeLoadAd();
        BannerActivity.loadAd();
        NativeAdActivity.showNativeVideoAd();
        InterstitialVideoActivity.load();
        // Runs the ad results that the calls above posted to the main looper.
        idle();
        int posts = 0;
        // Stops at the first three-second gap with no post, so a post arriving later is not
        // counted.
        while (server.posts.poll(3, TimeUnit.SECONDS) != null) {
            posts++;
        }
        System.out.println("Log posts the game server got: " + posts);
        System.out.println("Screen:");
        for (String line : shown(frame)) {
            System.out.println("  " + line);
        }
        System.out.println("Scripts that reached the engine: " + scripts());
    }
}
