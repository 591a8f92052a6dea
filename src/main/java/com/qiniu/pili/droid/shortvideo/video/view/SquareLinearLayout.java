/*
 * Measures with the width spec for both dimensions, so the layout's height follows whatever width
 * the parent allows, and the children are laid out within that square.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout as tall as it is wide.
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec the parent offered is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
