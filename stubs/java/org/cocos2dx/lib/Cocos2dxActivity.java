// Stand-in for the cocos2d-x engine's activity, which is not served anywhere: it makes the game's
// frame and runs "GL thread" work on the main thread. No engine, renderer or script runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame is left empty here, whereas cocos2d-x also adds its GL surface view to it.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    // There is no GL thread here: the runnable is queued on the main thread, never run inside the call.
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
