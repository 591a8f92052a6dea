/*
 * Draws a stroked square outline that fills the view's bounds, in one colour per focus stage.
 * focus, focusSuccess and focusFail each set the paint colour, make the view visible and request a
 * redraw. focusCancel only hides the view and leaves the last colour in place.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the user tapped to focus: white while focusing, green when it worked, red
 * when it failed; cancel hides it.
 */
public class FocusIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp wide, so at density 3.0 it is 9 px.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void focus() {
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
    }

    public void focusFail() {
        show(Color.RED);
    }

    public void focusCancel() {
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        mPaint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke straddles the edge of its rectangle, so insetting by half its width keeps the
        // whole line inside the view; a 9 px stroke gives a 4.5 px inset.
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
    }
}
