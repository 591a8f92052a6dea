/*
 * An Animation that moves a point along a Path at a constant speed in interpolated time. The
 * distance travelled is the path length times the interpolated time. Each frame, the resulting
 * position and the time are passed to the subclass's applyAnimate. setPath must come before the
 * animation starts.
 */
package cn.galtalor.summer.common.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 自定义Path(路径动画) 1.只实现了匀速运动 2.目前没有实现转向
 */

public abstract class PathAnimation extends Animation {
    private PathMeasure pathMeasure;
    private Path path;
    /**
     * The length is measured once in setPath, so frames don't remeasure the path.
     */
    private float totolLength;
    /**
     * This buffer is reused for every getPosTan call, and evaluate copies it into a new PointF so
     * callers may keep the result.
     */
    private float[] currentPosition = new float[2];

    public PathAnimation() {
    }

    public void setPath(Path path) {
        this.path = path;
        if (path != null) {
            pathMeasure = new PathMeasure(path, false);
        } else {
            pathMeasure = null;
        }
        if (pathMeasure != null) {
            totolLength = pathMeasure.getLength();
        } else {
            totolLength = 0;
        }
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Without a path, evaluate returns null, and that null is passed on to applyAnimate.
        applyAnimate(evaluate(interpolatedTime), interpolatedTime);
    }

    /**
     * 根据当前时间点，查询轨迹坐标
     * @param interpolatedTime 当前时间点
     * @return 轨迹坐标，未设置路径时为null
     */
    public PointF evaluate(float interpolatedTime) {
        // For example, a path of length 200 at time 0.25 gives a point 50 units along it.
        float currentLength = totolLength * interpolatedTime;
        if (pathMeasure != null) {
            pathMeasure.getPosTan(currentLength, currentPosition, null);
            return new PointF(currentPosition[0], currentPosition[1]);
        } else{
            return null;
        }
    }

    /**
     * 根据现在的坐标，设置View显示的属性
     * @param point 当前坐标
     * @param interpolatedTime 当前时间点
     */
    public abstract void applyAnimate(PointF point, float interpolatedTime);
}
