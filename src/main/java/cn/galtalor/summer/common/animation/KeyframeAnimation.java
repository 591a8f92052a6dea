/*
 * An Animation that turns its interpolated time into a piecewise-linear keyframe value and hands
 * it to the subclass's applyKeyframe, which sets view properties directly. Until setKeyframes has
 * been called, applyTransformation does nothing. Key times default to even spacing from 0 to 1.
 */
package cn.galtalor.summer.common.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 自定义关键帧动画(类弹簧) 相对属性变化动画
 */

public abstract class KeyframeAnimation extends Animation {
    //关键帧的值
    private float[] keyframes;
    //关键帧的时间，0-1。该数据对应keyframes
    private float[] keytimes;
    public KeyframeAnimation() {

    }

    /**
     * 设置关键帧的值
     * @param values 关键帧的值
     */
    public void setKeyframes(float[] values) {
        setKeyframes(null, values);
    }

    /**
     * 设置关键帧的值
     * @param times 关键帧的times。关键帧对应时间的比例
     * @param values 关键帧的值
     */
    public void setKeyframes(float[] times, float[] values) {
        // At least two values are needed so that the even spacing below never divides by zero in
        // values.length - 1.
        if (values == null || values.length < 2) {
            throw new RuntimeException("frames size should larger than 1");
        }
        this.keyframes = values;
        if (times == null) {
            //按照关键帧等分时间
            times = new float[values.length];
            for (int i=0; i< values.length; i++) {
                // For example, four values give times 0, 1/3, 2/3 and 1.
                times[i] = (float) i / (values.length - 1);
            }
        }
        this.keytimes = times;
        // Custom times are checked only for length; the lookup below expects them to ascend within
        // 0 to 1, and a time that falls in no segment applies nothing.
        if (this.keytimes.length != values.length) {
            throw new RuntimeException("times length should equals to frames length");
        }

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (this.keyframes == null || this.keytimes == null) {
            return;
        }

        // 根据关键帧进行插值
        for (int i=0; i<keytimes.length; i++) {
            float curTime = keytimes[i];
            float curValue = keyframes[i];
            float nextTime = 1;
            float nextValue = curValue;
            if (i < keytimes.length - 1) {
                nextTime = keytimes[i +1];
                nextValue = keyframes[i + 1];
            }

            // Each segment covers [curTime, nextTime), and a time of exactly 1 also matches the
            // segment ending at 1, so the last value is applied; with 1, 1.2, 0.8 at times 0, 0.2,
            // 0.4, a time of 0.3 gives 1.2 - 0.4 × 0.5 = 1.0.
            if (interpolatedTime >= curTime && (interpolatedTime < nextTime || (nextTime == 1 && interpolatedTime == 1))) {
                // 线性插值
                float value = curValue + (nextValue - curValue) * (interpolatedTime - curTime) / (nextTime - curTime);
                // The first argument is the raw interpolated time, and progress is the keyframe
                // value derived from it.
                applyKeyframe(interpolatedTime, value);
                break;
            }

        }
    }

    /**
     * 根据插值得到的实时结果来设置属性
     * @param interpolatedTime animation插值得到的时间
     * @param progress 根据关键帧插值算法计算出来的属性的值
     */
    protected abstract void applyKeyframe(float interpolatedTime, float progress);
}
