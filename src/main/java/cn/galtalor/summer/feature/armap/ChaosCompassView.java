/*
 * Redraws the dial from the view's size and the last heading. The ring is scaled to 80% of the
 * smaller half-dimension, the four labels rotate with the canvas, and the heading in whole degrees
 * sits in the centre.
 */
package cn.galtalor.summer.feature.armap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial for the AR map: a ring with the four directions, turned so that the heading set
 * by setVal (degrees from north, as the orientation sensor gives it) points up, and the heading in
 * degrees in the middle.
 */
public class ChaosCompassView extends View {

    private static final String[] DIRECTIONS = {"北", "东", "南", "西"};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float val;

    public ChaosCompassView(Context context) {
        this(context, null);
    }

    public ChaosCompassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaosCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVal(float val) {
        this.val = val;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        // A view with zero width or height gives a radius of 0, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        ringPaint.setStrokeWidth(radius / 20f);
        textPaint.setTextSize(radius / 4f);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.save();
        // Turns the dial opposite to the heading. With val 90 the canvas turns 90°
        // counter-clockwise, and the second label, drawn after one 90° step, lands at the top.
        canvas.rotate(-val, cx, cy);
        for (int i = 0; i < DIRECTIONS.length; i++) {
            // Only the first label is red. The loop leaves the last label's colour set, which is
            // why white is restored after restore().
            textPaint.setColor(i == 0 ? Color.RED : Color.WHITE);
            canvas.drawText(DIRECTIONS[i], cx, cy - radius * 0.65f, textPaint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
        textPaint.setColor(Color.WHITE);
        // The cast truncates, so 359.9 shows as 359. Moving the baseline down by a third of the
        // text size roughly centres the text vertically.
        canvas.drawText((int) val + "°", cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
