/*
 * Follows the interstitial through the script's calls. The launch loads an ad without telling the
 * script, and load() then shows it and posts logs 9 and 8 with that ad's info. When nothing is
 * queued, the load made at launch fails; the script then gets callOCFail() and log 10 is posted
 * with an empty adInfo.
 */
package com.priviro.android.virus;

import static org.junit.Assert.*;

import com.anythink.core.api.StandInAdNetwork;
import com.priviro.android.virus.activity.InterstitialVideoActivity;

import org.junit.Test;

import java.util.Arrays;

public class InterstitialVideoActivityTest extends AdTestSupport {
    @Test
    public void theLaunchLoadsTheAdAndTheScriptsLoadShowsIt() throws Exception {
        StandInAdNetwork.putAd(MyApplication.mPlacementId_interstitial_new, ad("Video ad"));
        launch();
        // The load made at launch has succeeded here, yet no script has been sent; only the later
        // load() reaches the script.
        assertTrue(scripts().isEmpty());
        InterstitialVideoActivity.load();
        idle();
        String adInfo = "adInfo={\"placementId\":\"b_new_interstitial\",\"title\":\"Video ad\"}";
        awaitPost("type=9&" + adInfo);
        awaitPost("type=8&" + adInfo);
        // The close reloads, and with no ad left that load fails too.
        assertEquals(Arrays.asList("interstitialAd('success')", "callOCFail()", "callOCFail()"), scripts());
    }

    @Test
    public void withNoAdTheScriptGetsCallOCFailAndLogTenIsPostedWithoutAdInfo() throws Exception {
        launch();
        // This single failure comes from the load started at launch, which launch()'s own idle has
        // already run.
        assertEquals(Arrays.asList("callOCFail()"), scripts());
        awaitPost("type=10&adInfo=");
    }
}
