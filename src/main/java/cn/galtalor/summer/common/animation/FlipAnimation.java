/*
 * Slides views in vertically as list cells are bound, taking the direction from a comparison of
 * each cell position with the last one seen.
 */
package cn.galtalor.summer.common.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *主要处理那种列表滚动时元素上下翻转效果
 * <p>
 * +---+
 * | A |       +---+               +---+
 * +---+       | C |               | C |
 * +---+   ==> +---+   ==>   A-C   +---+
 * | B |       +---+   ==>   B     +---+
 * +---+       | d |       +---+   | d |
 * +---+               | B |
 * +---+
 */
public class FlipAnimation {

    private long duration;

    private boolean directionDown = true;

    private int lastCellPosition = 0;

    public FlipAnimation(long duration) {
        this.duration = duration;
    }

    /**
     * A lower position only records the upward direction and the position, with no animation. A
     * higher or equal position slides the views in from 50dp below if the last move was downward,
     * or from 50dp above after an upward step. For example, positions 5, 4, 4 leave the second
     * call still and slide the third in from above. Passing false skips the animation but still
     * records the position.
     */
    public void animate(List<View> list, int cellPosition, boolean animateWhenSameDirection){
        if(cellPosition < lastCellPosition){
            directionDown = false;
            lastCellPosition = cellPosition;
            return;
        }
        if(cellPosition > lastCellPosition) {
            directionDown = true;
        }
        if(animateWhenSameDirection){
            float from = (directionDown ? 1 : -1)*UnitUtils.dip2px(50);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, from, 0);
            translateAnimation.setDuration(duration);
            for (View view : list) {
                view.startAnimation(translateAnimation);
            }
        }
        lastCellPosition = cellPosition;
    }

    /**
     * Always animates when the direction rules allow it.
     */
    public void animate(View view, int cellPosition){
        animate(view, cellPosition, true);
    }

    public void animate(View view, int cellPosition, boolean animateWhenSameDirection){
        List<View> list = new ArrayList<>();
        list.add(view);
        animate(list, cellPosition, animateWhenSameDirection);
    }
}
