/*
 * Plays a one-shot scale pulse on a view: KeyframeAnimation scales it about its centre through a
 * list of keyframe values over a duration. Each static helper builds a new instance, applies any
 * keyframes and duration it is given, and starts it.
 */
package cn.galtalor.summer.common.animation;

import android.view.View;

/**
 * 种草etc 扩散动画
 */

public class GrowAnimation {
    //关键帧的值
    private float[] keyframes = new float[] {0.86f, 0.92f, 0.98f, 1.01f, 1.00f};
    private long duration = 1000;
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 执行动画
     */
    public void animateView(final View view) {
        KeyframeAnimation kfa = new KeyframeAnimation() {
            @Override
            protected void applyKeyframe(float value, float progress) {
                //根据关键帧的插值设置中间组件的大小
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(progress);
                view.setScaleY(progress);
            }
        };

        //定义关键帧变大，变小。模拟弹簧的动画
        kfa.setKeyframes(keyframes);
        // The default five keyframes fall at times 0, 0.25, 0.5, 0.75 and 1, so over 1000 ms the
        // view goes from 0.86 up to 1.01 and settles at 1.00.
        kfa.setDuration(duration);
        // fillAfter only governs the Animation's own Transformation; the scale set directly on the
        // view keeps the last keyframe value, so keyframes ending at 1 restore the normal size.
        kfa.setFillAfter(false);
        view.startAnimation(kfa);

    }


    /**
     * The array is stored as given; it is only checked when animateView passes it on, and null or
     * fewer than two values then throws.
     */
    public void setKeyframes(float[] keyframes) {
        this.keyframes = keyframes;
    }

    public static void animate(View view) {
        new GrowAnimation().animateView(view);
    }

    public static void animate(View view, float[] keyframes) {
        GrowAnimation growAnimation = new GrowAnimation();
        growAnimation.setKeyframes(keyframes);
        growAnimation.animateView(view);
    }

    public static void animate(View view, long duration, float[] keyframes) {
        GrowAnimation growAnimation = new GrowAnimation();
        growAnimation.setKeyframes(keyframes);
        growAnimation.setDuration(duration);
        growAnimation.animateView(view);
    }
}
