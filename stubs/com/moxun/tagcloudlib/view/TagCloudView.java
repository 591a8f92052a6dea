// Stand-in for TagCloudView (com.moxun.tagcloudlib, not served by a registry): lays the adapter's tag views out on
// a sphere seen from the front (nearer tags larger, brighter and drawn on top), turns the sphere slowly by itself
// and by dragging, and leaves taps to the tags.
package com.moxun.tagcloudlib.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class TagCloudView extends ViewGroup {

    private static final float AUTO_SPEED = 0.004f;

    private TagsAdapter adapter;
    private final List<float[]> points = new ArrayList<>();
    private Integer[] drawOrder = new Integer[0];
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final int touchSlop;
    private float speedX = AUTO_SPEED;
    private float speedY = AUTO_SPEED;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                rotate(speedX, speedY);
            }
            postDelayed(this, 16);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    /**
     * This stub does not read the cloud's own XML attributes, such as its colours, radius share,
     * scroll speed or scroll mode. Only the plain view attributes reach the superclass, whereas
     * the library reads its own attributes from attrs.
     */
    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        points.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(getContext(), i, this));
            // spread the tags evenly over the sphere (a Fibonacci spiral)
            double y = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            double r = Math.sqrt(1 - y * y);
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points.add(new float[]{(float) (Math.cos(phi) * r), (float) y, (float) (Math.sin(phi) * r)});
        }
        place();
    }

    /** Turns the sphere by the given angles (radians) about the x and y axes. */
    private void rotate(float aboutX, float aboutY) {
        double sx = Math.sin(aboutX);
        double cx = Math.cos(aboutX);
        double sy = Math.sin(aboutY);
        double cy = Math.cos(aboutY);
        for (float[] p : points) {
            double y1 = p[1] * cx - p[2] * sx;
            double z1 = p[1] * sx + p[2] * cx;
            double x2 = p[0] * cy + z1 * sy;
            double z2 = -p[0] * sy + z1 * cy;
            p[0] = (float) x2;
            p[1] = (float) y1;
            p[2] = (float) z2;
        }
        place();
    }

    /** Moves each tag to its projected place; z = 1 is nearest. */
    private void place() {
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.8f;
        int count = Math.min(getChildCount(), points.size());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            float[] p = points.get(i);
            float depth = (p[2] + 1) / 2;
            float scale = 0.6f + 0.4f * depth;
            child.setTranslationX(p[0] * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            if (adapter != null) {
                float weight = Math.min(1f, depth * (0.7f + 0.05f * adapter.getPopularity(i)));
                // The tint always blends the fixed light grey and dark grey, where the library
                // blends its configurable light and dark colours.
                adapter.onThemeColorChanged(child, (Integer) argb.evaluate(weight, Color.LTGRAY, Color.DKGRAY));
            }
        }
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(points.get(a)[2], points.get(b)[2]);
            }
        });
        drawOrder = order;
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return i < drawOrder.length && drawOrder.length == childCount ? drawOrder[i] : i;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float radius = Math.max(1f, Math.min(getWidth(), getHeight()) / 2f);
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = true;
                rotate(-dy / radius, dx / radius);
                if (dx != 0 || dy != 0) {
                    // keep turning the way it was dragged
                    float length = (float) Math.hypot(dx, dy);
                    speedX = -dy / length * AUTO_SPEED;
                    speedY = dx / length * AUTO_SPEED;
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (getPaddingLeft() + (r - l) - getPaddingRight()) / 2;
        int cy = (getPaddingTop() + (b - t) - getPaddingBottom()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        place();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(spin);
        postOnAnimation(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }
}
