// Stand-in for MaterialRangeBar (com.appyvet, not served by a registry): a bar of ticks from a start to an end
// value (a layout's android:min and android:max, else 0 to 5, one apart) with two thumbs that are dragged to a
// tick each; the listener hears each change of the range as tick indexes and values.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a gray bar of ticks one apart from the layout's android:min to android:max (0 to 5 by
 * default, so six ticks) with a colored range between two thumbs, the right one starting on the
 * last tick. A press picks the nearer thumb, or the left one when both share a tick and the press
 * is left of it; moves map x to a tick that cannot pass the other thumb. setIndices puts the ends
 * in order and tells the listener of changes only, but always when the range is set by value.
 * Values are rounded and clamped, so (1.4, 7) gives ticks 1 and 5.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final float tickStart;
    private final float tickEnd;
    private final float tickInterval = 1f;
    private int leftIndex;
    private int rightIndex;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sorted by id, as obtainStyledAttributes needs
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        tickEnd = a.getInt(0, 5);
        tickStart = a.getInt(1, 0);
        a.recycle();
        rightIndex = getTickCount() - 1;
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barPaint.setStrokeWidth(2 * density);
        barPaint.setColor(0xFFDDDDDD);
        rangePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(0xFFFEC43A);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getTickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    private int indexOf(float value) {
        int index = Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(index, getTickCount() - 1));
    }

    private String valueOf(int index) {
        float value = tickStart + index * tickInterval;
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        setIndices(indexOf(leftPinValue), indexOf(rightPinValue), true);
    }

    private void setIndices(int left, int right, boolean force) {
        if (left > right) {
            int t = left;
            left = right;
            right = t;
        }
        if (!force && left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueOf(leftIndex), valueOf(rightIndex));
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(int index) {
        int last = getTickCount() - 1;
        return barLeft() + (last == 0 ? 0 : barWidth() * index / last);
    }

    private int indexAt(float x) {
        int last = getTickCount() - 1;
        return Math.max(0, Math.min(last, Math.round((x - barLeft()) / barWidth() * last)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 4) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) < Math.abs(event.getX() - xOf(rightIndex))
                        || (leftIndex == rightIndex && event.getX() < xOf(leftIndex));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    setIndices(Math.min(index, rightIndex), rightIndex, false);
                } else {
                    setIndices(leftIndex, Math.max(index, leftIndex), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(barLeft(), y, barLeft() + barWidth(), y, barPaint);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius, rangePaint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius, rangePaint);
    }
}
