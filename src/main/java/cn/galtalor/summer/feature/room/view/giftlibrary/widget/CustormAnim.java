/*
 * Builds two 300 ms animator sets for a view and returns them without starting them; the caller
 * starts each one and may add listeners first.
 */
package cn.galtalor.summer.feature.room.view.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * How a gift row comes in (slides in from the left) and goes (fades out upwards).
 */
public class CustormAnim {

    public Animator enterAnim(View row) {
        // Starts at least half the screen width to the left. For example, an unmeasured row (width
        // 0) on a 1080 px screen starts at -540 px.
        float from = -Math.max(row.getWidth(), row.getResources().getDisplayMetrics().widthPixels / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(row, View.TRANSLATION_X, from, 0f),
                ObjectAnimator.ofFloat(row, View.ALPHA, 0f, 1f));
        set.setDuration(300);
        return set;
    }

    public Animator exitAnim(View row) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(row, View.TRANSLATION_Y, 0f, -row.getHeight() / 2f),
                ObjectAnimator.ofFloat(row, View.ALPHA, 1f, 0f));
        set.setDuration(300);
        return set;
    }
}
