// Stand-in for LargeImageView (com.shizhefei, not served by a registry): shows a picture, even a long one, at the
// view's width and lets it be dragged and flung up and down; taps and long presses reach the view's listeners.
// Pictures from a file are decoded scaled down to at most 16 million pixels; getImageWidth/getImageHeight answer the
// shown picture's size.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public class LargeImageView extends View {

    private static final int MAX_PIXELS = 16 * 1024 * 1024;

    private Drawable image;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private int offsetY;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        // Only vertical drags, flings, taps and long presses are handled here, with no pinch or
        // double-tap zoom, both of which the library offers.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (maxOffset() > 0 && Math.abs(distanceY) > Math.abs(distanceX) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollImageTo(offsetY + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, offsetY, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setImage(Drawable drawable) {
        if (image != null) {
            image.setCallback(null);
        }
        image = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        offsetY = 0;
        invalidate();
    }

    public void setImage(Bitmap bitmap) {
        setImage(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    public void setImage(BitmapDecoderFactory factory) {
        // The whole picture is decoded into one bitmap, scaled down when it is too large, whereas
        // the library loads it tile by tile at full detail.
        setImage(factory.decode(MAX_PIXELS));
    }

    /** The shown picture's width, 0 while none is set. */
    public int getImageWidth() {
        return image == null ? 0 : image.getIntrinsicWidth();
    }

    /** The shown picture's height, 0 while none is set. */
    public int getImageHeight() {
        return image == null ? 0 : image.getIntrinsicHeight();
    }

    private int imageWidth() {
        return image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : getWidth();
    }

    private int imageHeight() {
        return image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : getHeight();
    }

    private float scale() {
        return image == null || imageWidth() == 0 ? 1f : (float) getWidth() / imageWidth();
    }

    private int maxOffset() {
        if (image == null) {
            return 0;
        }
        return Math.max(0, (int) (imageHeight() * scale()) - getHeight());
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == image || super.verifyDrawable(who);
    }

    private void scrollImageTo(int y) {
        offsetY = Math.max(0, Math.min(y, maxOffset()));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollImageTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        float scale = scale();
        float height = imageHeight() * scale;
        float top = height < getHeight() ? (getHeight() - height) / 2 : -Math.min(offsetY, maxOffset());
        int save = canvas.save();
        canvas.translate(0, top);
        canvas.scale(scale, scale);
        image.setBounds(0, 0, imageWidth(), imageHeight());
        image.draw(canvas);
        canvas.restoreToCount(save);
    }
}
