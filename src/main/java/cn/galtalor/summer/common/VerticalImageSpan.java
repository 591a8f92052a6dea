/*
 * An ImageSpan that centres its drawable around a point a quarter of the font height above the
 * baseline. getSize resizes the line's font metrics to fit that position, and draw centres the
 * drawable in the line box it is given.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt(); // font metric of text
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // With a 40 px drawable and a 48 px font, half is 20 and a quarter is 12, giving top
            // −32 and bottom 8.
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            int top = -(halfDrHeight + quarterFontHeight);
            int bottom = halfDrHeight - quarterFontHeight;

            fontMetricsInt.ascent = top;
            fontMetricsInt.top = top;
            fontMetricsInt.bottom = bottom;
            fontMetricsInt.descent = bottom;
        }
        // The drawable's right edge is used as the span's width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY;
        // Centres within the line box. With top 0, bottom 60 and a drawable bottom of 40, the
        // shift is (60 − 40) / 2 = 10.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
