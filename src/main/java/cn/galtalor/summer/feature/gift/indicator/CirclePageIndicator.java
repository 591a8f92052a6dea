/*
 * Follows a ViewPager: setViewPager registers this view as the pager's page-change listener, and
 * each selection copies the index into mCurrentPage. Measuring and drawing read the page count
 * from the pager's adapter when they run, so a change in count appears only after the next layout
 * or invalidate. Dots use density-scaled sizes: a 3dp radius with 8dp between dots.
 */
package cn.galtalor.summer.feature.gift.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 8 * density;
        mPagePaint.setColor(Color.parseColor("#D8D8D8"));
        mCurrentPaint.setColor(Color.parseColor("#888888"));
    }

    public void setViewPager(ViewPager viewPager) {
        // Setting the same pager again does nothing, so the listener is never added twice.
        // viewPager must not be null, since it is dereferenced below.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            // Unhooks the old pager so it stops driving this view.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        // The width depends on the new pager's page count, so layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    private int pageCount() {
        if (mViewPager == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // No pager or no adapter counts as zero pages.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // At density 2 the radius is 6 and the gap 16; 4 pages need 4*12 + 3*16 = 96 pixels plus
        // padding. Math.max keeps zero pages from producing a negative gap.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(count - 1, 0) * mGap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // With one page or none, no dots are drawn, though onMeasure still reserves height for
        // them.
        if (count <= 1) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // Centres the row in the actual width, which may differ from the measured one; left is the
        // first dot's centre. Width 200 with total 96 gives (200 - 96) / 2 + 6 = 58.
        float left = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Each centre is one diameter plus one gap past the last: 58, 80, 102, 124 in the
            // example above.
            float cx = left + i * (2 * mRadius + mGap);
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mCurrentPaint : mPagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is not checked against the count; an index with no dot leaves every dot
        // unfilled.
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
