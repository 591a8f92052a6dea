/*
 * Each toast is built on the application instance, so callers need no Activity. The public show
 * methods funnel into show(String, int), which drops empty messages. applyGravity sets a position
 * only once setGravity has stored a yOffset of zero or more.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.CodeMessageResp;

/**
 * Toasts on the application context. Gravity is shared state: setGravity changes it for every
 * later toast until set again.
 */
public class ToastUtils {

    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset = 0;
    /**
     * -1 is a sentinel: while the y offset is negative, toasts keep the system's default position.
     */
    private static int sYOffset = -1;

    /**
     * Passing a negative yOffset here returns later toasts to the default position.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the server's message of an error; nothing for null.
     */
    public static void show(CodeMessageResp resp) {
        if (resp != null) {
            show(resp.getMessage());
        }
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showErrorMsg(Context context, String msg) {
        show(msg);
    }

    public static void showSuccessMsg(Context context, String msg) {
        show(msg);
    }

    /**
     * A short toast whose view is the given layout.
     */
    public static void showCustomShort(int layoutId) {
        Context context = SummerApplication.getInstance();
        Toast toast = new Toast(context);
        // Inflated without a parent because a toast's view has none.
        toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        applyGravity(toast);
        toast.show();
    }

    private static void show(String msg, int duration) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(SummerApplication.getInstance(), msg, duration);
        applyGravity(toast);
        toast.show();
    }

    private static void applyGravity(Toast toast) {
        // Example: setGravity(Gravity.CENTER, 0, 0) centres every later toast, while
        // setGravity(Gravity.CENTER, 0, -1) leaves the default position.
        if (sYOffset >= 0) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
    }
}
