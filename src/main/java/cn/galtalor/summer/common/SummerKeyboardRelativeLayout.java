/*
 * Root layout that detects the soft keyboard from global layout passes. While the view is
 * attached, it compares the visible window frame with the root view height. It calls the listener
 * only when the shown state changes, or when the height changes while shown.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出/收起的根布局
 */
public class SummerKeyboardRelativeLayout extends RelativeLayout {

    private OnSoftKeyboardListener mSoftKeyboardListener;
    private boolean mKeyboardShown;
    /**
     * Last reported height while shown, and 0 when hidden; together with mKeyboardShown it keeps
     * repeated layout passes from firing the same event.
     */
    private int mKeyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // Height hidden below the visible frame. For example, a 1920 px root with a frame
            // bottom of 1100 gives 820, which is above 1920 / 4 = 480, so the keyboard counts as
            // shown. A 130 px navigation bar stays below that threshold.
            int keyboardHeight = screenHeight - r.bottom;
            // 超过屏幕 1/4 的遮挡才算键盘，排除导航栏
            boolean shown = keyboardHeight > screenHeight / 4;
            if (shown != mKeyboardShown || (shown && keyboardHeight != mKeyboardHeight)) {
                mKeyboardShown = shown;
                mKeyboardHeight = shown ? keyboardHeight : 0;
                if (mSoftKeyboardListener != null) {
                    // When hidden, the listener still receives the raw covered height, which can
                    // be a small non-zero bar height, while the stored height is 0.
                    mSoftKeyboardListener.onSoftKeyboardChange(shown, keyboardHeight);
                }
            }
        }
    };

    public SummerKeyboardRelativeLayout(Context context) {
        super(context);
    }

    public SummerKeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummerKeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.mSoftKeyboardListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so no events arrive while the view is off its
        // window and the observer keeps no reference after detach.
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    public interface OnSoftKeyboardListener {
        /**
         * @param shown          键盘是否显示
         * @param keyboardHeight 键盘高度(px)
         */
        void onSoftKeyboardChange(boolean shown, int keyboardHeight);
    }
}
