/*
 * Plays a wobbling scale animation on a view after a short random delay, scaling about its center
 * through a list of keyframe values. Settings are kept on the instance and read when animateView
 * builds the KeyframeAnimation.
 */
package cn.galtalor.summer.common.animation;

import android.view.View;

import java.util.Random;

public class BubbleAnimation {

    /**
     * Scale factors: the view grows to 1.1, dips to 0.9, then settles back to 1.
     */
    private float[] keyframes = {1f, 1.1f, 0.9f, 1.05f, 0.95f, 1f};

    /**
     * Upper bound in ms for the random start delay; zero or less starts at once.
     */
    private int nextRandom = 500;
    private boolean fillAfter = false;
    private long beginTime = System.currentTimeMillis(), duration=1000L;

    public void setNextRandom(int nextRandom) {
        this.nextRandom = nextRandom;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
    }

    public void animateView(final View view) {
        if (view == null) return;
        final KeyframeAnimation animate = new KeyframeAnimation() {
            @Override
            protected void applyKeyframe(float interpolatedTime, float value) {
                // The pivot is reset on every frame so that a view which changes size still scales
                // about its center.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(value);
                view.setScaleY(value);
            }
        };
        animate.setKeyframes(keyframes);
        animate.setDuration(duration);
        animate.setFillAfter(fillAfter);
        // With the default of 500 the delay is drawn from 0 to 499ms, so views animated together
        // start out of step.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animate);
            }
        }, nextRandom <= 0 ? 0 : new Random().nextInt(nextRandom));
    }

    /**
     * The array is kept by reference, not copied.
     */
    public void setKeyframes(float[] keyframes) {
        this.keyframes = keyframes;
    }

    public static void animate(View view){
        BubbleAnimation animation = new BubbleAnimation();
        animation.setBeginTime(System.currentTimeMillis() + new Random().nextInt()%500);
        animation.animateView(view);
    }

    public static void animate(View view, float[] keyFrames){
        BubbleAnimation animation = new BubbleAnimation();
        animation.setKeyframes(keyFrames);
        animation.setBeginTime(System.currentTimeMillis() + new Random().nextInt()%500);
        animation.animateView(view);
    }
}
