package cn.galtalor.summer.feature.room.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of a screen; removeCallbacks drops what the screen left on it.
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
