/*
 * Thin wrappers around InputMethodManager that open the keyboard on an EditText and close it for a
 * view or an activity. One method also decides from a touch whether a tap landed outside an
 * EditText. Nothing is kept between calls. hideSoftInput(Activity) falls back to the decor view
 * when nothing has focus, because hiding needs some window token.
 */
package cn.galtalor.summer.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    public static void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus must be taken first, because showSoftInput acts on the view that holds input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * True when a touch-down falls outside the focused EditText v, so a screen can hide the
     * keyboard on taps elsewhere.
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Example: a view at window position (10, 200), sized 300x50, spans x 10..310 and y
            // 200..250. A touch at (100, 220) is inside, so the method returns false. The
            // comparisons are strict, so the edges count as outside.
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Views other than EditText never ask for the keyboard to hide.
        return false;
    }
}
