package cn.galtalor.summer.third.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 顶部下拉放大：已滚到顶部时继续下拉，目标 View(头图)按下拉距离放大，松手后回弹。
 */
public class ScaleScrollView extends NestedScrollView {

    /**
     * 下拉距离折算成放大量的比例
     */
    private static final float SCALE_RATIO = 0.4f;
    private static final float MAX_SCALE = 2f;

    private View mTargetView;
    private float mDownY;
    private boolean mScaling;
    private float mScale = 1f;

    public ScaleScrollView(Context context) {
        super(context);
    }

    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTargetView(View targetView) {
        this.mTargetView = targetView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTargetView == null || mTargetView.getHeight() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    if (getScrollY() == 0) {
                        mDownY = Math.min(mDownY, ev.getY());
                    } else {
                        mDownY = ev.getY();
                    }
                    mScaling = getScrollY() == 0 && ev.getY() > mDownY;
                }
                if (mScaling) {
                    float distance = ev.getY() - mDownY;
                    if (distance < 0) {
                        mScaling = false;
                        setScale(1f);
                        break;
                    }
                    setScale(Math.min(MAX_SCALE, 1f + distance * SCALE_RATIO / mTargetView.getHeight()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScaling) {
                    mScaling = false;
                    restore();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setScale(float scale) {
        mScale = scale;
        // 以顶边为轴放大，头图向下、向两侧展开
        mTargetView.setPivotX(mTargetView.getWidth() / 2f);
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(scale);
        mTargetView.setScaleY(scale);
    }

    private void restore() {
        ValueAnimator animator = ValueAnimator.ofFloat(mScale, 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScale((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
