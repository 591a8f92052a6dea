package com.qiniu.pili.droid.shortvideo.video.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the recording and editing screens.
 */
public class ToastUtils {

    /** Short toast. */
    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Long toast. */
    public static void l(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** Says that a recorder or editor step failed, with its error code. */
    public static void toastErrorCode(Context context, int errorCode) {
        s(context, "操作失败，错误码：" + errorCode);
    }
}
