/*
 * Banner that swallows every touch: dispatchTouchEvent returns true without calling super, so
 * neither the banner nor its pages receive touch input.
 */
package cn.galtalor.summer.feature.armap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bingoogolapple.bgabanner.BGABanner;

public class WelcomePager extends BGABanner {
    public WelcomePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 禁止touch事件
        return true;
    }
}
