/*
 * Measures with the width spec for both dimensions, so this RelativeLayout's height equals the
 * width the parent allows, and its children are arranged inside that square.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as tall as it is wide.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec the parent offered is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
