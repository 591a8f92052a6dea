/*
 * Draws one vertical line per value, centred on the view's middle and scaled against the largest
 * value. setDatas replaces the values and colours, setCurrent moves the played boundary, and both
 * redraw.
 */
package cn.galtalor.summer.feature.mediaplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A waveform of vertical bars: bar i is heights[i] units tall (of the tallest one) and, up to the
 * current percentage, drawn in colors[i]; the rest is grey.
 */
public class MusicSpectrumBar extends View {

    private static final int UNPLAYED_COLOR = Color.parseColor("#D8D8D8");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mHeights = new int[0];
    private int[] mColors = new int[0];
    /**
     * Starts at 1 and never drops below it, so the division in onDraw never divides by zero, even
     * when all heights are 0.
     */
    private int mMaxHeight = 1;
    private int mCurrent;

    public MusicSpectrumBar(Context context) {
        super(context);
    }

    public MusicSpectrumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicSpectrumBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * colors are "#rrggbb" strings, one per bar.
     */
    public void setDatas(int[] heights, String[] colors) {
        mHeights = heights == null ? new int[0] : heights;
        // Colours are sized to match the heights: missing entries become gray and extra ones are
        // ignored. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        mColors = new int[mHeights.length];
        mMaxHeight = 1;
        for (int i = 0; i < mHeights.length; i++) {
            mMaxHeight = Math.max(mMaxHeight, mHeights[i]);
            mColors[i] = colors != null && i < colors.length ? Color.parseColor(colors[i]) : Color.GRAY;
        }
        invalidate();
    }

    /**
     * How much is played, 0 - 100.
     */
    public void setCurrent(int percent) {
        // Clamped to 0 - 100; for example, 130 becomes 100 and -5 becomes 0.
        mCurrent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getCurrent() {
        return mCurrent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mHeights.length;
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each bar gets an equal slot and is drawn at the slot's centre, with a stroke half the
        // slot wide and at least 1 px.
        float slot = width / count;
        mPaint.setStrokeWidth(Math.max(1f, slot / 2f));
        float centerY = getPaddingTop() + height / 2f;
        // Uses integer division. With 30 bars at 45 percent, 30*45/100 = 13, so bars 0-12 take
        // their own colours and bars 13-29 are grey.
        int played = count * mCurrent / 100;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + slot * i + slot / 2f;
            // For example, with a height of 100 px, a value of 5 and a max of 10, half is 25, so
            // the line spans 50 px around centerY.
            float half = height * mHeights[i] / mMaxHeight / 2f;
            mPaint.setColor(i < played ? mColors[i] : UNPLAYED_COLOR);
            canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
        }
    }
}
