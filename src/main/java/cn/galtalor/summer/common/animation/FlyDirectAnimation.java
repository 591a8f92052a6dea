/*
 * Flies a circular snapshot of one view onto another, then makes the target bounce. The snapshot
 * is an oval-clipped bitmap of the start view, added to a container that defaults to the root of
 * the start view's hierarchy. Both view centres are converted into container coordinates and
 * joined by a straight Path. A PathAnimation moves the copy along that path for 600 ms, shrinking
 * it and fading it in and then out. When the flight ends, the copy is removed and a
 * KeyframeAnimation scales the target through a spring-like sequence.
 */
package cn.galtalor.summer.common.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * 点赞etc 飞行扔入礼盒动画
 */

public class FlyDirectAnimation {


    /**
     * 执行动画，动画容器为起始View的根容器
     * @param start 动画开始的View
     * @param target 动画目标(终点) View
     */
    public static void animate(View start, View target) {
        // A null container makes animateUpDropView fall back to the root of the start view's
        // hierarchy.
        new FlyDirectAnimation().animateUpDropView(start, target, null);
    }


    /**
     * 点赞 礼物icon 飞向某个View消失的动画
     * @param start  动画开始的View
     * @param target 动画目标(终点) View
     * @param container 动画容器  例如getWindow().getDecorView();
     */
    public void animateUpDropView(View start, final View target, View container) {
        // If either view is null, the call returns with nothing added or animated.
        if (start == null || target == null) {
            return;
        }
        if (container == null) {
            container = getContainer(start);
        }
        // The cast needs a ViewGroup, but getContainer returns null when the top of the hierarchy
        // is not a ViewGroup.
        final ViewGroup finalContainer = (ViewGroup)container;  //get View container

        final ImageView barrageView = copy(start);
        // Giving the copy the source's size keeps its bitmap unscaled; its position is set later,
        // in each frame, through setX and setY.
        finalContainer.addView(barrageView, new ViewGroup.LayoutParams(start.getWidth(), start.getHeight())); //add animation view

        final Path path = new Path();
        // getCenter returns a point relative to the view's parent, so the parent is what
        // convertPoint maps into the container's coordinates.
        PointF start1 = convertPoint(finalContainer, ((View) start.getParent()), getCenter(start));
        PointF end = convertPoint(finalContainer, ((View) target.getParent()), getCenter(target));

        path.moveTo(start1.x, start1.y);
        path.lineTo(end.x, end.y);
        PathAnimation animation = new PathAnimation() {
            @Override
            public void applyAnimate(PointF p, float value) {
                // Subtracting half the size centres the copy on the path point; the halves are
                // integer divisions, so a width of 41 gives 20.
                barrageView.setX(p.x - barrageView.getWidth() / 2);
                barrageView.setY(p.y - barrageView.getHeight() / 2);
                barrageView.setPivotX(barrageView.getWidth() / 2);
                barrageView.setPivotY(barrageView.getHeight() / 2);
                // 缩放动画
                barrageView.setScaleX(1 - value);
                // Here value is the interpolated time, so the scale falls from 1 to 0, and the
                // alpha line below rises from 0 to full at value 0.5 and drops back to 0; value
                // 0.25 gives scale 0.75 and alpha 0.5.
                barrageView.setScaleY(1 - value);
                // 透明度动画
                barrageView.setAlpha(1 - Math.abs(value * 2 - 1));
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The copy is removed first, and only then does the target start its spring.
                finalContainer.removeView(barrageView);
                startBoxSpringAnimation(target);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // The exponent grows with input, so motion starts slowly and speeds up; input 0.5
                // gives 0.5^1.33 ≈ 0.40, and inputs 0 and 1 map to themselves.
                return (float)Math.pow(input, (input - 0.2f) * 1.1 + 1);
            }
        });
        animation.setPath(path);
        animation.setDuration(600);
        barrageView.startAnimation(animation);
    }


    /***
     * create a copy view
     * @param src  image source view
     * @return result view
     */
    private ImageView copy(View src) {
        // ARGB_8888 keeps an alpha channel, so the area outside the oval clip stays transparent;
        // the source must be laid out with a nonzero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, src.getWidth(), src.getHeight());
        clipPath.addOval(rect, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        src.draw(canvas);
        ImageView iv = new ImageView(src.getContext());
        iv.setImageBitmap(bitmap);
        return iv;
    }

    /**
     * 递归获取全局根容器
     * @return 根容器
     */
    private ViewGroup getContainer(View view) {
        if (view == null) return null;
        // The recursion climbs until the parent is no longer a View, then returns that top view if
        // it is a ViewGroup and null otherwise.
        if (!(view.getParent() instanceof View)) {
            return view instanceof ViewGroup ? (ViewGroup) view : null;
        }
        return getContainer(((View) view.getParent()));
    }

    private PointF getCenter(View v) {
        return new PointF(getCenterX(v), getCenterY(v));
    }

    private float getCenterX(View v) {
        // getX already includes translation and is relative to the parent.
        return  v.getX() + v.getWidth() / 2;
    }

    private float getCenterY(View v) {
        return v.getY() + v.getHeight() / 2;
    }

    private PointF convertPoint(View parent, View cur, PointF pointF) {
        int[] location = new int[2];
        // Example: centre (50, 20) in a parent at screen (100, 300), with the container at screen
        // (0, 60), becomes (150, 260).
        cur.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];
        PointF point = new PointF();
        point.set(pointF.x + x - startX, pointF.y + y - startY);
        return point;
    }

    /**
     * 底部盒子的弹簧动画
     */
    private void startBoxSpringAnimation(final View box){
        KeyframeAnimation mBoxKfa = new KeyframeAnimation() {
            @Override
            protected void applyKeyframe(float value, float progress) {
                //根据关键帧的插值设置中间组件的大小
                box.setPivotX(box.getWidth() / 2);
                box.setPivotY(box.getHeight() / 2);
                box.setScaleX(progress);
                box.setScaleY(progress);
            }
        };
        //定义关键帧变大，变小。模拟弹簧的动画
        int totalTime = 600;
        // Six values give key times 0, 0.2, 0.4, 0.6, 0.8 and 1, so each swell or shrink lasts 120
        // of the 600 ms.
        mBoxKfa.setKeyframes(new float[]{1f, 1.2f, 0.8f, 1.1f, 0.9f, 1f});
        mBoxKfa.setDuration(totalTime);
        box.startAnimation(mBoxKfa);
    }
}
