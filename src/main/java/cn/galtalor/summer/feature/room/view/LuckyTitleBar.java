/*
 * Subclass of the TitleBar library view that adds no behaviour and only forwards the three
 * standard view constructors.
 */
package cn.galtalor.summer.feature.room.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.bar.TitleBar;

public class LuckyTitleBar extends TitleBar {

    public LuckyTitleBar(Context context) {
        super(context);
    }

    public LuckyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
