package cn.galtalor.summer.feature.room.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

import com.hjq.bar.OnTitleBarListener;

/**
 * Screens with a LuckyTitleBar: finds it in the content and hears its taps.
 */
public interface TitleBarAction extends OnTitleBarListener {

    LuckyTitleBar getTitleBar();

    void setTitle(int id);

    void setTitle(CharSequence title);

    /**
     * The first LuckyTitleBar under group, depth first, or null.
     */
    default LuckyTitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof LuckyTitleBar) {
                return (LuckyTitleBar) view;
            } else if (view instanceof ViewGroup) {
                LuckyTitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
