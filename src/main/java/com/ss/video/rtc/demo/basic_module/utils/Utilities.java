package com.ss.video.rtc.demo.basic_module.utils;

import android.content.Context;

/**
 * Keeps the application context for the module's helpers; the host hands it over once at start.
 */
public class Utilities {

    private static Context sApplicationContext;

    public static void initApp(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
