// Stand-in for the chat SDK's (Hyphenate, served by no registry) logger: writes to android.util.Log while the
// client's debug mode is on (EMClient.setDebugMode).
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    static boolean debugMode = false;

    public static void setDebugMode(boolean on) {
        debugMode = on;
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
