// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry; no sharing or sign-in service here): runs a callback on the
// main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class UIHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static boolean sendEmptyMessage(final int what, final Handler.Callback callback) {
        return MAIN.post(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain(MAIN, what);
                if (callback != null) {
                    callback.handleMessage(msg);
                }
                msg.recycle();
            }
        });
    }
}
