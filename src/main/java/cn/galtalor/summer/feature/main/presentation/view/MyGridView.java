/*
 * GridView that measures itself tall enough to lay out every item instead of scrolling inside its
 * own bounds.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {


    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size is shifted right by two because MeasureSpec keeps the mode in the top two bits of
     * the int, leaving 30 bits for the size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度使用极大的 AT_MOST 上限，使所有子项全部展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }
}
