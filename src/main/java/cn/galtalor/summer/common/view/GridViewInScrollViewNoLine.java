/*
 * Measures like the lined grid but draws nothing extra. The full content height lets an outer
 * scroller move the grid as one block.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可放进 ScrollView/ViewPager 的 GridView：高度展开到全部内容，无分割线。
 */
public class GridViewInScrollViewNoLine extends GridView {

    public GridViewInScrollViewNoLine(Context context) {
        super(context);
    }

    public GridViewInScrollViewNoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that a MeasureSpec's 30-bit size field holds.
        // AT_MOST with it lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
