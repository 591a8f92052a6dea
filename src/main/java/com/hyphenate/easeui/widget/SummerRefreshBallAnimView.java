/*
 * A loading animation that slides two ball views horizontally in opposite directions, repeating,
 * as a single AnimatorSet. The set is built once during construction. It starts only while the
 * view is visible and not already running, and it is ended on stop. The white style swaps only the
 * second ball's background.
 */
package com.hyphenate.easeui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.util.DensityUtil;

public class SummerRefreshBallAnimView extends LinearLayout {

    private View mOneBall;
    private View mTwoBall;

    private AnimatorSet animatorSet;

    /**
     * The swing distance of each ball: 15dp in pixels, so 30px on a screen with density 2.
     */
    private int  ins = DensityUtil.dip2px(getContext(), 15f);;

    public SummerRefreshBallAnimView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SummerRefreshBallAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context,R.layout.summer_refresh_header_anim,this);
        init();
    }

    public SummerRefreshBallAnimView(Context context) {
        this(context,null);
    }

    private void init() {
        mOneBall = findViewById(R.id.ball_one);
        mTwoBall = findViewById(R.id.ball_two);

        initAnimator();
    }

    private void initAnimator(){
        // Keyframes 0, -ins, 0, +ins, 0 move the first ball left, back to centre, right and back
        // again in each cycle.
        ObjectAnimator mOneBallAnimator = ObjectAnimator.ofFloat(mOneBall, "translationX", 0.0F,-ins, 0.0F,ins, 0.0F);
        // It repeats until end() is called.
        mOneBallAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // Mirrored keyframes make the second ball move opposite to the first, so the two cross at
        // the centre.
        ObjectAnimator mTwoBallAnimator = ObjectAnimator.ofFloat(mTwoBall, "translationX", 0.0F,ins,0.0F,-ins, 0.0F);
        mTwoBallAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(mOneBallAnimator,mTwoBallAnimator);
        // A duration and interpolator set on the AnimatorSet override those of its children, so
        // each repeat lasts 2000ms and slows toward its end.
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
    }


    public void startAnimator(){
        // The isRunning check keeps a second call from restarting the animation and jumping the
        // balls back to their first keyframe.
        if(getVisibility() == View.VISIBLE){
            if(animatorSet != null && !animatorSet.isRunning()){
                animatorSet.start();
            }
        }
    }

    public void stopAnimator(){
        if(animatorSet == null)
            return;
        // end() jumps the animators to their last keyframe, translation 0, so the balls come to
        // rest at the centre.
        animatorSet.end();
    }

    public void setStyleWhite(){
        if(mTwoBall != null){
            // The first ball keeps the background from its layout.
            mTwoBall.setBackgroundResource(R.drawable.summer_shape_ball_bg_one_white);
        }
    }

}
