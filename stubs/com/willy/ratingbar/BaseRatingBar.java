// Stand-in for SimpleRatingBar (com.willy.ratingbar, not served by a registry): a row of five stars, filled up to
// the rating; while touchable, a touch on a star rates that many stars and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private boolean touchable = true;
    private OnRatingChangeListener listener;
    private final int starSize;
    private final int starPadding;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // The attribute set goes only to View, so any XML settings are ignored. The bar always has
        // five 24 dp stars in fixed colours and starts at rating 0, unlike SimpleRatingBar, which
        // reads its srb_ attributes.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (24 * density);
        starPadding = (int) (4 * density);
        filledPaint.setColor(0xFFFEC43A);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        float value = Math.max(0, Math.min(rating, NUM_STARS));
        if (value == this.rating) {
            return;
        }
        this.rating = value;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, value);
        }
    }

    private int cell() {
        return starSize + 2 * starPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = cell() * NUM_STARS + getPaddingLeft() + getPaddingRight();
        int height = cell() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            setRating((float) Math.ceil(x / cell()));
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * cell() + starPadding;
            float top = getPaddingTop() + starPadding;
            makeStar(left + starSize / 2f, top + starSize / 2f, starSize / 2f);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(star, filledPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void makeStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
