/*
 * Sends one form-encoded POST per ad event, each on a thread of its own, so the caller never waits
 * on the network and posts can reach the server in any order. The singleton keeps no state besides
 * itself, and the target address is read from MyApplication at send time.
 */
package com.priviro.android.virus;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts ad logs to the game's server, at MyApplication.mLogUrl.
 */
public class NebulaPlay {
    private static final String TAG = "NebulaPlay";
    private static NebulaPlay mInstace = null;

    public static NebulaPlay getInstance() {
        if (null == mInstace) {
            mInstace = new NebulaPlay();
        }
        return mInstace;
    }

    // Posts type=<type>&adInfo=<the ad info as JSON, empty when null> off the main thread. A failure
    // is logged, never thrown at the ad callbacks.
    public void UserVideoLogPost(final int type, final ATAdInfo adInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the adInfo value is URL-encoded; type is an int and needs none.
                    // Example: type 1 with info {"placementId":"b"} gives
                    // type=1&adInfo=%7B%22placementId%22%3A%22b%22%7D.
                    String body = "type=" + type + "&adInfo=" + URLEncoder.encode(adInfo == null ? "" : adInfo.toString(), "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(MyApplication.mLogUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    // getResponseCode waits for the server's reply, so the status is read before
                    // disconnect closes the connection.
                    Log.i(TAG, "log " + type + " posted: " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "log " + type + " not posted", e);
                }
            }
        }).start();
    }
}
