/*
 * Overrides dispatchTouchEvent to decide, gesture by gesture, whether the parent may intercept.
 * The decision uses the drag direction measured from the down point stored in mDownX and mDownY.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在竖直列表中的横向 RecyclerView：横向滑动时不让外层列表拦截。
 */
public class SummerRecyclerView extends RecyclerView {

    private float mDownX;
    private float mDownY;

    public SummerRecyclerView(Context context) {
        super(context);
    }

    public SummerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SummerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Interception is blocked from the start, so the parent cannot take the gesture
                // before the first move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A tie counts as horizontal. Moving 10px right and 10px down keeps the touch
                // here, while 5px right and 12px down lets the outer list scroll.
                boolean horizontal = Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            default:
                // Up, cancel and any other action hand interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
