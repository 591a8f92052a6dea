/*
 * Draws a round button from three circles: a fading outer halo, a solid inner disc and, while
 * animating, a ripple that grows from the center. The radii are computed on the first draw from
 * the view's width, because the width is not known in the constructor. A touch down starts an
 * animator that feeds growing radii to setRippleRadius. That method rebuilds the ripple gradient
 * and redraws until the ripple reaches the inner disc's edge and is hidden.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class LuckyButton extends View {
    private static int mBgColor = Color.parseColor("#FEc43a");
    private static int mRippleColor = Color.parseColor("#fc960e");
    private static int mRippleTransparentColor = Color.parseColor("#00fc960e");
    private Paint mBgPaint;
    private Paint mShadowPaint;
    private Paint mRipplePaint;
    private float mDensity;
    /**
     * -1 marks radii not yet computed. onDraw tests mRadius < 0 to call initRadius, and a ripple
     * radius that is not positive means no ripple is drawn.
     */
    private float mRadius = -1;
    private float mContentRadius = -1;
    private float mRippleRadius = -1;

    private RadialGradient mRippleRadialGradient;

    private Animator mRadiusAnimator;

    public LuckyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts dp to pixels with rounding: at density 1.5, dp(8) gives (int)(12 + 0.5) = 12.
     */
    private int dp(int value){
        return (int) (value * mDensity + 0.5f);
    }

    private void init(){
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mRipplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    private void initRadius(){
        mRadius = getWidth() / 2;
        // The inner disc leaves an 8 dp ring for the halo. For a 200 px wide view at density 2,
        // mRadius is 100 and mContentRadius is 84.
        mContentRadius = mRadius - dp(8);
        // The halo is solid up to 65% of the radius and fades out at the edge. The disc covers the
        // solid part (65 < 84 in the example), so only the fading ring shows.
        RadialGradient radialGradient = new RadialGradient(mRadius, mRadius, mRadius, new int[]{Color.parseColor("#febda6"), Color.argb(0, 255, 255, 255)}, new float[]{0.65f, 1f}, Shader.TileMode.MIRROR);
        mShadowPaint.setShader(radialGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mRadius < 0){
            initRadius();
        }
        canvas.drawCircle(mRadius, mRadius, mRadius, mShadowPaint);
        canvas.drawCircle(mRadius, mRadius, mContentRadius, mBgPaint);
        if(mRippleRadius > 0){
            canvas.drawCircle(mRadius, mRadius, mRippleRadius, mRipplePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            showRipple();

        }
        return super.onTouchEvent(event);
    }

    // Animates the "rippleRadius" property through setRippleRadius
    private void showRipple(){
        mRadiusAnimator = ObjectAnimator.ofFloat(LuckyButton.this, "rippleRadius", 0, mContentRadius).setDuration(900);
        mRadiusAnimator.setInterpolator(new AccelerateInterpolator(0.2f));
        mRadiusAnimator.start();
    }

    private void setRippleRadius(float r){
        mRippleRadius = r;
        // The animation's last value equals mContentRadius, so its final frame hides the ripple.
        if(r >= mContentRadius){
            mRippleRadius = -1;
        }
        // The first animated value, 0, skips building a gradient, which needs a positive radius.
        if(mRippleRadius > 0){
            mRippleRadialGradient = new RadialGradient(mRadius, mRadius, mRippleRadius, new int[]{mRippleColor, mRippleTransparentColor}, new float[]{0f, 1f}, Shader.TileMode.MIRROR);

            mRipplePaint.setShader(mRippleRadialGradient);
        }
        invalidate();
    }
}
