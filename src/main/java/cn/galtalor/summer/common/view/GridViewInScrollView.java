/*
 * Combines an onMeasure override that reports the full content height with a dispatchDraw
 * override. Because the lines are drawn after the children, they are painted on top of the cells.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 可放进 ScrollView/ViewPager 的 GridView：高度展开到全部内容，格子之间画细分割线。
 */
public class GridViewInScrollView extends GridView {

    private final Paint mLinePaint = new Paint();

    public GridViewInScrollView(Context context) {
        this(context, null);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.parseColor("#1A000000"));
        // The stroke width of 1 is in pixels, not dp, so the line is one device pixel wide at
        // every density.
        mLinePaint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST and that size, the GridView measures every row instead of
        // stopping at the parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        // Guards the modulo below against a column count of zero or less.
        if (columns <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 右边线(每行最后一格不画)与下边线
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mLinePaint);
            }
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mLinePaint);
        }
    }
}
