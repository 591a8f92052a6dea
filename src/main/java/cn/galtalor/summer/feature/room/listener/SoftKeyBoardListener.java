/*
 * Detects the soft keyboard opening and closing by watching the height of the activity window's
 * visible display frame on every global layout pass. The constructor attaches a layout listener to
 * the decor view. The first pass only records a baseline height, and later passes compare against
 * that baseline. A shrink of more than 200 pixels is reported as a show and a growth of more than
 * 200 as a hide, and in both cases the baseline then moves to the new height. Callers use the
 * static setListener, which builds an instance and then installs the callback, so a layout pass
 * that runs before that point finds a null callback and reports nothing.
 */
package cn.galtalor.summer.feature.room.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软件键盘监听
 */
public class SoftKeyBoardListener {

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;

    /**
     * Last visible frame height used as the baseline; 0 means nothing has been measured yet, so
     * the first layout pass only stores it.
     */
    int rootViewVisibleHeight;

    public SoftKeyBoardListener(Activity activity) {
        //获取当前页面最外层的View
        rootView = activity.getWindow().getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            System.out.println("" + visibleHeight);
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 设置键盘监听
     *
     * @param listener
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    /**
     * 设置全局监听
     * activity
     * listener
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The layout listener is registered in the constructor before the callback is assigned on
        // the next line.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
