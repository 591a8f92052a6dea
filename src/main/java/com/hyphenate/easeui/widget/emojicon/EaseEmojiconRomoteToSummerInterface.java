/*
 * Declares a single method that returns a View for callers to display.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.view.View;

public interface EaseEmojiconRomoteToSummerInterface {
    public View getSummerEmojiconCollectedGridView();
}
