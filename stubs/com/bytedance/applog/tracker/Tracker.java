// Stand-in for the ByteDance applog SDK (com.bytedance.applog, not served by a registry): its click tracker.
// Nothing is recorded or sent anywhere.
package com.bytedance.applog.tracker;

import android.view.View;

public final class Tracker {

    private Tracker() {
    }

    public static void onClick(View view) {
        // no analytics here
    }
}
