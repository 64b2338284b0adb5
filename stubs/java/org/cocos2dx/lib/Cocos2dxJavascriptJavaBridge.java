// Stand-in for the cocos2d-x engine's bridge to the game's JavaScript, which is not served anywhere:
// the script engine can't run here, so each script it is given is logged under its tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
