// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the brush layer the
// editor lays over its preview. While enabled, each touch stroke is drawn in the current colour and size; undo drops
// the last stroke, clear drops all.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Each stroke is one Path plus one Paint in two parallel lists, so undo and clear always drop from
 * both together. Touches are consumed only while painting is enabled, and a stroke's colour and
 * size are fixed when it starts. The given width and height are only stored.
 */
public class PLPaintView extends View {

    private final int mWidth;
    private final int mHeight;
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Paint> mPaints = new ArrayList<>();
    private boolean mPaintEnable;
    private int mPaintColor = 0xffffffff;
    private int mPaintSize = 10;

    public PLPaintView(Context context, int width, int height) {
        super(context);
        mWidth = width;
        mHeight = height;
    }

    int getPaintWidth() {
        return mWidth;
    }

    int getPaintHeight() {
        return mHeight;
    }

    public void setPaintEnable(boolean enable) {
        mPaintEnable = enable;
    }

    public void setPaintColor(int color) {
        mPaintColor = color;
    }

    public void setPaintSize(int size) {
        mPaintSize = size;
    }

    public void undo() {
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            mPaints.remove(mPaints.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        mPaths.clear();
        mPaints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mPaintEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(mPaintColor);
                paint.setStrokeWidth(mPaintSize);
                mPaths.add(path);
                mPaints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!mPaths.isEmpty()) {
                    mPaths.get(mPaths.size() - 1).lineTo(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mPaths.size(); i++) {
            canvas.drawPath(mPaths.get(i), mPaints.get(i));
        }
    }
}
