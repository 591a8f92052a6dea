/*
 * Runs Runnables on the main thread through one shared Handler on the main Looper, either at once
 * or after a delay, or on a new thread started for each call.
 */
package cn.galtalor.summer.common.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 简单的线程处理工具
 */

public class ThreadUtils {

    static private Handler hander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message comes from the post methods, which always put a Runnable in obj.
            Runnable r = (Runnable)msg.obj;
            r.run();
        }
    };
    static public void postOnUIThread(Runnable r) {
        Message m = hander.obtainMessage();
        m.obj = r;
        hander.sendMessage(m);
    }
    static public void postOnUIThread(Runnable r, long delay) {
        Message m = hander.obtainMessage();
        m.obj = r;
        hander.sendMessageDelayed(m, delay);
    }
    static public void postOnBackgroundThread(Runnable r) {
        // Each call starts its own thread; there is no pooling.
        Thread t = new Thread(r);
        t.start();
    }
}
