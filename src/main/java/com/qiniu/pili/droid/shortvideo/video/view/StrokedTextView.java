/*
 * Draws the text twice when mStrokeWidth is above zero: first as an outline in the stroke colour,
 * then as the normal fill on top. The text colours are swapped for the outline pass and restored
 * before the fill pass. mDrawingStroke blocks invalidate during the swap, so changing the colours
 * does not schedule another draw.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/**
 * A video text with an outline of its own colour and width drawn around the letters.
 */
public class StrokedTextView extends PLTextView {
    private int mStrokeColor;
    private float mStrokeWidth;
    private boolean mDrawingStroke;

    public StrokedTextView(Context context) {
        super(context);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        invalidate();
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    @Override
    public void invalidate() {
        // setTextColor invalidates the view, so without this guard each frame would queue the next
        // one.
        if (!mDrawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            // Saved before the swap so the fill pass gets the original colours back, including any
            // that depend on state.
            ColorStateList textColors = getTextColors();
            Paint paint = getPaint();
            mDrawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            setTextColor(mStrokeColor);
            super.onDraw(canvas);
            // Back to FILL so the second super.onDraw paints solid letters over the outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            mDrawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
