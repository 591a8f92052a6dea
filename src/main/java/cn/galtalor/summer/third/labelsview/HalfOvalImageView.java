/*
 * Image view that, unless isNativh is set, clips its drawing to the view's bounds with rounded
 * left corners and square right corners before AppCompatImageView draws the image.
 */
package cn.galtalor.summer.third.labelsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class HalfOvalImageView extends AppCompatImageView{

    /**
     * Corner radii as x,y pairs in the order addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left, so only the two left corners get a 20-unit curve.
     */
    private float rids[] = {20, 20, 0, 0, 0, 0, 20, 20};
    /**
     * When true, onDraw skips the clip and draws the image with plain square corners; defaults to
     * false.
     */
    private boolean isNativh = false;

    public HalfOvalImageView(Context context) {
        super(context);
    }

    public HalfOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isNativh() {
        return isNativh;
    }

    /**
     * Returns this to allow chaining; it does not call invalidate, so the change shows on the next
     * redraw.
     */
    public HalfOvalImageView setNativh(boolean nativh) {
        isNativh = nativh;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(isNativh) {
            super.onDraw(canvas);
        }else {
            canvas.drawColor(Color.parseColor("#00000000"));
            Path path = new Path();
            int w = getWidth();
            int h = getHeight();
            // The clip rectangle covers the full view size from getWidth and getHeight, ignoring
            // padding.
            RectF rect = new RectF(0, 0, w, h);
            path.addRoundRect(rect, rids, Path.Direction.CW);
            // The clip must be set before super.onDraw so the image drawn afterwards is confined
            // to the rounded shape.
            canvas.clipPath(path);
            super.onDraw(canvas);
        }
    }
}
