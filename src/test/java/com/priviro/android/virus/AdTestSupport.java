/*
 * Each test gets its own game server, with the log address pointed at it before anything launches
 * and the server stopped afterwards. Ad results reach their listeners through the main looper. So
 * a test launches, calls into the ad modules and then idles the looper before it reads anything.
 * The screen is then read through the shown view tree, the scripts through the engine bridge's
 * log, and the log posts from the server's queue.
 */
package com.priviro.android.virus;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;

/**
 * What the tests and the start share: the game server stand-in at the log address, an ad to put
 * in, a launch as Android's launcher makes it, and what the screen and the script engine got.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {
    protected GameServer server;
    /**
     * Posts that awaitPost has already taken from the server's queue. A post taken while waiting
     * for another is kept here, so a later wait for it still succeeds.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new GameServer(0);
        // Set before any launch, since NebulaPlay reads this field at each post.
        MyApplication.mLogUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sets only the fields the tests check. For "Banner ad" the description is "Banner ad text",
     * the button reads Install and the source is the fixed network name.
     */
    static CustomNativeAd ad(String title) {
        CustomNativeAd ad = new CustomNativeAd();
        ad.title = title;
        ad.descriptionText = title + " text";
        ad.callToActionText = "Install";
        ad.adFrom = "Stand-in network";
        return ad;
    }

    // Launches AppActivity and returns the game's frame, which the engine set as the content view.
    static ViewGroup launch() {
        // setup() takes the activity through create, start, resume and visible, so onCreate and
        // the ad setup have run when it returns.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the ad results that the modules' setup posted to the main looper, so any loads
        // started in onCreate have finished.
        idle();
        // The engine's frame is the first child of android.R.id.content; the tests index into it
        // for the banner and native views.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    // The shown views from view down, each as its class and, for a text view, its text.
    static List<String> shown(View view) {
        List<String> lines = new ArrayList<>();
        // isShown is false when this view or any ancestor is not VISIBLE, or when the chain does
        // not reach a window, so a hidden subtree is left out whole.
        if (view.isShown()) {
            // Example: a TextView showing Install gives "TextView: Install", and a FrameLayout
            // gives just "FrameLayout".
            lines.add(view.getClass().getSimpleName() + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }

    static boolean shows(View view, String text) {
        // Only text views' lines contain ": ", so only a shown text view ending in this text can
        // match; a shown container alone never does.
        return shown(view).stream().anyMatch(line -> line.endsWith(": " + text));
    }

    // The scripts that reached the engine, in order.
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each message logged under the bridge's tag counts as one script, in the order ShadowLog
        // kept them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    // Waits for a post with this body. Each post has its own thread, so posts may arrive in any
    // order: all that this test's server got are kept.
    void awaitPost(String body) throws InterruptedException {
        while (!received.contains(body)) {
            // Waits up to ten seconds for each next post; a null means none came, and the test
            // fails naming the body it wanted.
            String post = server.posts.poll(10, TimeUnit.SECONDS);
            assertNotNull("no post " + body, post);
            received.add(post);
        }
    }
}
