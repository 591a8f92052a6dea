/*
 * Runs Runnables on the main thread through one shared Handler, which takes each Runnable from a
 * Message's obj field and runs it, either at once or after a delay. Background work instead gets a
 * new Thread for each call.
 */
package com.hyphenate.easeui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadUtils {

    private static Handler hander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null Runnable is accepted when posted and throws only here, once the message is
            // handled on the main thread.
            Runnable runnable = (Runnable) msg.obj;
            runnable.run();
        }
    };

    public static void postOnUIThread(Runnable runnable) {
        Message message = hander.obtainMessage();
        message.obj = runnable;
        hander.sendMessage(message);
    }

    public static void postOnUIThread(Runnable runnable, long delaylMills) {
        Message message = hander.obtainMessage();
        message.obj = runnable;
        hander.sendMessageDelayed(message, delaylMills);
    }

    public static void postOnBackgroundThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
