package cn.galtalor.summer.feature.room.entity;

import android.view.View;

import cn.galtalor.summer.feature.room.view.HintLayout;

/**
 * Screens with a HintLayout: shows an empty-state hint over the list, or takes it away.
 */
public interface StatusAction {

    HintLayout getHintLayout();

    default void showComplete() {
        HintLayout layout = getHintLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    /**
     * listener runs when the hint is tapped (e.g. to reload); it may be null.
     */
    default void showEmpty(String hint, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        if (layout != null) {
            layout.show(hint, listener);
        }
    }
}
