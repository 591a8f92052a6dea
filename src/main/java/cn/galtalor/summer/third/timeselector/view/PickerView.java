/*
 * Draws a vertical wheel of strings centred on the selected item and lets the user drag it.
 * Dragging adds to mMoveLen, and scrollItems turns each half item height of offset into a change
 * of mCurrentSelected. onDraw paints the selected item and its neighbours shifted by mMoveLen. On
 * release the offset snaps to zero and onSelect reports the selection; setData and setSelected
 * never call the listener.
 */
package cn.galtalor.summer.third.timeselector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一项为选中项，上下拖动切换，松手后停在最近的一项并回调 onSelect。
 * 循环(isLoop)时首尾相接，否则停在两端。
 */
public class PickerView extends View {

    private static final int TEXT_COLOR = Color.parseColor("#333333");

    /**
     * Never null; setData stores a copy, so later changes to the caller's list do not reach the
     * wheel.
     */
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private boolean mLoop = true;
    private onSelectListener mSelectListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final float mItemHeight;
    private float mLastDownY;
    /**
     * 选中项相对中线的偏移
     */
    private float mMoveLen;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 18 * scaledDensity;
        mMinTextSize = 13 * scaledDensity;
        // Item spacing is 2.8 times the small text size; for example, 13 sp at scaledDensity 2
        // gives 26 * 2.8 = 72.8 px.
        mItemHeight = mMinTextSize * 2.8f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(TEXT_COLOR);
    }

    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
        // Resets to the first item with no offset, so callers set the selection afterwards.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (mDataList.isEmpty()) {
            return;
        }
        // Clamped into range; for example, 7 on a 5-item list selects index 4.
        mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中与 text 相同的一项，没有时不变
     */
    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    /**
     * @return 选中项，没有数据时为 null
     */
    public String getSelected() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    public void setIsLoop(boolean isLoop) {
        this.mLoop = isLoop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the height of five items unless the parent fixes the height, and then forces
        // the resolved height exactly.
        int height = resolveSize((int) (mItemHeight * 5), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        drawItem(canvas, mCurrentSelected, mMoveLen);
        int size = mDataList.size();
        // Draws enough neighbours to fill half the view plus one, and i < size keeps a short list
        // from repeating. Example: height 360 and item 72 give 180 / 72 = 2, plus 1 = 3.
        int half = (int) (getHeight() / 2 / mItemHeight) + 1;
        for (int i = 1; i <= half && i < size; i++) {
            drawOffsetItem(canvas, mCurrentSelected - i, mMoveLen - i * mItemHeight);
            drawOffsetItem(canvas, mCurrentSelected + i, mMoveLen + i * mItemHeight);
        }
    }

    private void drawOffsetItem(Canvas canvas, int index, float offset) {
        int size = mDataList.size();
        if (mLoop) {
            // Also wraps negative indexes: -1 in a 12-item list gives (-1 % 12 + 12) % 12 = 11.
            index = (index % size + size) % size;
        } else if (index < 0 || index >= size) {
            return;
        }
        drawItem(canvas, index, offset);
    }

    /**
     * 离中线越远字越小越淡
     */
    private void drawItem(Canvas canvas, int index, float offset) {
        // scale is 1 on the centre line and 0 at the top or bottom edge, so the text size runs
        // from max to min and alpha from 255 down to about 76.
        float scale = Math.max(0, 1 - Math.abs(offset) / (getHeight() / 2f));
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting the middle of the font's top and bottom centres the glyphs vertically on the
        // offset line.
        float baseline = getHeight() / 2f + offset - (fm.bottom + fm.top) / 2;
        canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Keeps parent views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the last event; dragging down is positive and brings
                // earlier items to the centre.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                scrollItems();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the current item, because scrollItems already keeps the offset within
                // half an item.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    // Runs on every release or cancel, even when the selection did not change.
                    mSelectListener.onSelect(getSelected());
                }
                break;
        }
        return true;
    }

    /**
     * 拖过半项时换到相邻项
     */
    private void scrollItems() {
        int size = mDataList.size();
        // Dragging down past half an item selects the previous item and takes one item height off
        // the offset. Example: item 72 and offset 100 give the previous index and offset 28.
        // Without looping it stops at index 0 with the offset held at half an item.
        while (mMoveLen > mItemHeight / 2) {
            if (!mLoop && mCurrentSelected == 0) {
                mMoveLen = mItemHeight / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected - 1 + size) % size;
            mMoveLen -= mItemHeight;
        }
        // The same upward: the next item is selected, stopping at the last one when not looping.
        while (mMoveLen < -mItemHeight / 2) {
            if (!mLoop && mCurrentSelected == size - 1) {
                mMoveLen = -mItemHeight / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected + 1) % size;
            mMoveLen += mItemHeight;
        }
    }

    /**
     * Receives the selected string, which is not null here because touches on an empty list are
     * ignored.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }
}
