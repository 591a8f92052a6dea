/*
 * Flies a round snapshot of one view into another view, then makes the target bounce.
 * animateDropView copies the source into an oval-clipped ImageView and adds it to a container. It
 * moves the copy along a curve from the source center to the target center while shrinking it.
 * When the flight ends it removes the copy and starts startBoxSpringAnimation on the target. All
 * positions are converted into the container's coordinates through screen locations.
 */
package cn.galtalor.summer.common.animation;

import android.content.Context;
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

public class DropBoxAnimation {


    public DropBoxAnimation() {
    }

    /**
     * Rounds to the nearest pixel; for example 50dp at density 2.0 gives 100.5, which truncates to
     * 100.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void animate(View srcView, View box){
        animate(srcView, box, null);
    }

    public static void animate(View srcView, View box, View container){
        DropBoxAnimation dropAnimation = new DropBoxAnimation();
        dropAnimation.animateDropView(srcView, box, container);
    }

    /**
     * With no container given, the copy goes into the topmost ancestor ViewGroup so it can fly
     * over sibling layouts. srcView must be laid out with a nonzero size, because copy creates a
     * bitmap of that size.
     */
    public void animateDropView(View srcView, final View box, View nullableContainer){
        if(srcView == null || box == null) return;
        ViewGroup container;
        if(nullableContainer == null){
            container = getContainer(srcView);
        }else{
            container = (ViewGroup) nullableContainer;
        }
        if(container == null) return;
        final ImageView targetView = copy(srcView);
        container.addView(targetView, new ViewGroup.LayoutParams(srcView.getWidth(), srcView.getHeight()));
        targetView.setAlpha(0.8f);

        Path path = new Path();

        // getX and getY are relative to the parent, so each center is converted from its view's
        // parent into the container.
        PointF start =  convertPoint(container, (View) srcView.getParent(), getCenter(srcView));
        PointF end = convertPoint(container, (View) box.getParent(), getCenter(box));
        PointF centerPoint = new PointF();
        // When the source is above the target, the curve peaks 50dp above the start, a quarter of
        // the way across. Otherwise it peaks 30dp above the end, a quarter of the way back. For
        // example, with start (0,400) and end (200,100) the start is lower, so the peak is at x
        // 150, 30dp above y 100.
        if(start.y < end.y){
            centerPoint.set(start.x + (end.x - start.x)/4f, start.y - dip2px(srcView.getContext(), 50));
        }else{
            centerPoint.set(end.x - (end.x - start.x)/4f, end.y - dip2px(srcView.getContext(), 30));
        }
        // The path has two quadratic segments. The first leaves the start vertically and rises to
        // the peak; the second leaves the peak horizontally and bends down into the end.
        path.moveTo(start.x, start.y);
        path.quadTo(start.x, centerPoint.y +(start.y - centerPoint.y)/2f, centerPoint.x, centerPoint.y);
        path.quadTo(end.x - (end.x - centerPoint.x)*3f/5f, centerPoint.y, end.x, end.y);

        // The smallest scale keeps the copy at least 10dp wide; for example, density 2 and a 100px
        // source give 20/100 = 0.2.
        final float toScale = (float)dip2px(srcView.getContext(), 10)/((float)srcView.getWidth());
        PathAnimation animation = new PathAnimation() {
            @Override
            public void applyAnimate(PointF pos, float value) {
                // Positions are centers, so half the size is subtracted to place the copy's
                // top-left corner.
                targetView.setX(pos.x - targetView.getWidth()/2);
                targetView.setY(pos.y - targetView.getHeight()/2);
                targetView.setPivotX(targetView.getWidth()/2);
                targetView.setPivotY(targetView.getHeight()/2);
                float scale = 1f - value;
                if(scale < toScale){
                    scale = toScale;
                }
                targetView.setScaleX(scale);
                targetView.setScaleY(scale);
            }
        };
        final ViewGroup animationContainer = container;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationContainer.removeView(targetView);
                startBoxSpringAnimation(box);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Progress is x raised to 1 + (x - 0.2) * 1.1. It is exact at 0.2 and 1, ahead of linear
        // before 0.2 and behind it after; for example 0.5 maps to about 0.40. The flight therefore
        // speeds up toward the end.
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float x) {
                return (float)Math.pow(x, 1 + (x-0.2f)*1.1);
            }
        });
        animation.setPath(path);
        animation.setDuration((long) ANIMATION_DURATION);

        targetView.startAnimation(animation);
    }

    /**
     * Draws the source into an ARGB bitmap clipped to the oval inscribed in its bounds, so the
     * flying copy is round and its corners stay transparent.
     */
    private ImageView copy(View srcView){
        Bitmap bitmap = Bitmap.createBitmap(srcView.getWidth(), srcView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        path.addOval(new RectF(0, 0, srcView.getWidth(), srcView.getHeight()), Path.Direction.CCW);
        canvas.clipPath(path);
        srcView.draw(canvas);
        ImageView imageView = new ImageView(srcView.getContext());
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * Climbs while the parent is a View, then returns the topmost view if it is a ViewGroup.
     * Otherwise it returns null, and animateDropView then returns without animating.
     */
    private ViewGroup getContainer(View view){
        if(view == null) return null;
        if(!(view.getParent() instanceof View)) return view instanceof ViewGroup ? (ViewGroup) view : null;
        View parent = (View) view.getParent();
        return getContainer(parent);
    }

    private PointF getCenter(View view){
        return new PointF(getCenterX(view), getCenterY(view));
    }

    private float getCenterX(View view){
        return view.getX() + view.getWidth()/2;
    }

    private float getCenterY(View view){
        return view.getY() + view.getHeight()/2;
    }

    /**
     * Shifts the point by the difference between the two views' screen origins; for example,
     * fromView at (100,200), toView at (0,50) and point (30,40) give (130,190).
     */
    private PointF convertPoint(View toView, View fromView, PointF point){
        int[] location = new int[2];
        fromView.getLocationOnScreen(location);
        final int fromX = location[0], fromY = location[1];
        toView.getLocationOnScreen(location);
        final int toX = location[0], toY = location[1];
        PointF pointF = new PointF();
        pointF.set( point.x + fromX - toX, point.y + fromY - toY);
        return pointF;
    }

    /**
     * Scales the target about its center through 1.2, 0.8, 1.1 and 0.9 back to 1 over 600ms, which
     * is 80ms longer than the flight.
     */
    protected void startBoxSpringAnimation(final View box){
        KeyframeAnimation animation = new KeyframeAnimation() {
            @Override
            protected void applyKeyframe(float interpolatedTime, float value) {
                box.setPivotX(box.getWidth()/2);
                box.setPivotY(box.getHeight()/2);
                box.setScaleX(value);
                box.setScaleY(value);
            }
        };
        animation.setKeyframes(new float[]{1f, 1.2f, 0.8f, 1.1f, 0.9f, 1f});
        animation.setDuration((long) (ANIMATION_DURATION + 80));
        box.startAnimation(animation);
    }

    /**
     * Flight length in ms.
     */
    private static final double ANIMATION_DURATION = 520d;
}
