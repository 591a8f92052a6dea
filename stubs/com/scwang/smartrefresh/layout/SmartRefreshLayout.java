// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry): a layout that holds one
// content view and a header; pulling the content down past the header's height and letting go refreshes, pulling it
// up at its end (or scrolling it to its end) loads more, each calling its listener; finishRefresh/finishLoadMore end
// them, and the header closes as they end. Written from its callers in this app.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected RefreshState mState = RefreshState.None;
    protected int mReboundDuration = 300;
    protected boolean mAttachedToWindow;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private boolean enableOverScrollDrag;
    private boolean enableOverScrollBounce = true;
    private int headerInsetStart;
    private final float dragRate = 0.5f;
    private final int touchSlop;
    private final int defaultHeaderHeight;

    private RefreshHeader refreshHeader;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int spinner;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private Runnable pendingAutoRefresh;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (target != null && !dragging && canLoadMore()
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        setClipChildren(true);
    }

    // ---- settings ----

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Lets the content be dragged past its ends even where no refresh or load-more follows. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Kept for callers: this stand-in has no fling rebound, so there is nothing to turn off. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    /** Moves the header down by this many dp (e.g. below a translucent status bar). */
    public SmartRefreshLayout setHeaderInsetStart(float insetDp) {
        headerInsetStart = (int) (insetDp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && (mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad)) {
            finishLoadMore();
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ---- refresh ----

    /**
     * Opens the header as if pulled and enters Refreshing after {@code delayed} ms, the opening taking
     * {@code duration} ms. With {@code animationOnly} the refresh listener is not called.
     */
    public boolean autoRefresh(int delayed, final int duration, float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !enableRefresh) {
            return false;
        }
        removeCallbacks(pendingAutoRefresh);
        pendingAutoRefresh = new Runnable() {
            @Override
            public void run() {
                pendingAutoRefresh = null;
                if (mState != RefreshState.None) {
                    return;
                }
                setState(RefreshState.PullDownToRefresh);
                // The dragRate argument goes unused here: the header always opens to its full
                // height, whereas the library opens it to the header height times dragRate.
                animateSpinner(headerHeight(), duration, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.ReleaseToRefresh);
                        startRefresh(!animationOnly);
                    }
                });
            }
        };
        if (delayed > 0) {
            postDelayed(pendingAutoRefresh, delayed);
        } else {
            pendingAutoRefresh.run();
        }
        return true;
    }

    public boolean autoRefresh() {
        return autoRefresh(0, mReboundDuration, dragRate, false);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        if (pendingAutoRefresh != null) {
            removeCallbacks(pendingAutoRefresh);
            pendingAutoRefresh = null;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    if (refreshHeader != null) {
                        // The delay that onFinish returns is ignored and the header goes back at
                        // once, unlike the library, which waits that many milliseconds before
                        // closing it.
                        refreshHeader.onFinish(SmartRefreshLayout.this, success);
                    }
                    setState(RefreshState.RefreshFinish);
                    closeSpinner();
                } else if (!dragging && (mState == RefreshState.PullDownToRefresh
                        || mState == RefreshState.ReleaseToRefresh)) {
                    setState(RefreshState.PullDownCanceled);
                    closeSpinner();
                }
            }
        }, Math.max(delayed, 0));
        return this;
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    // ---- load more ----

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null && mState == RefreshState.None;
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad) {
            setState(RefreshState.LoadFinish);
            closeSpinner();
        }
        return this;
    }

    // ---- state and spinner ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, state);
        }
    }

    /** The header closes at once: once a refresh or load is over, it takes no room above the content. */
    private void closeSpinner() {
        animateSpinner(0, 0, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
    }

    private int headerHeight() {
        // With no header set, this stub shows nothing above the content and uses the 60 dp height
        // from the constructor; the library adds a default header view of its own instead.
        int h = refreshHeader != null ? refreshHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : defaultHeaderHeight;
    }

    private void moveSpinner(int value) {
        spinner = value;
        View content = contentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (refreshHeader != null) {
            // No footer exists, so pulling up shifts only the content, while the library shows a
            // load-more footer in the space this opens.
            refreshHeader.getView().setTranslationY(Math.max(value, 0));
        }
    }

    private void animateSpinner(int target, int duration, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target || duration <= 0) {
            moveSpinner(target);
            animator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator a = ValueAnimator.ofInt(spinner, target);
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) {
                    animator = null;
                }
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator = a;
        a.start();
    }

    // ---- touch ----

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (refreshHeader == null || child != refreshHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    private static boolean scrollable(View v) {
        return v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView;
    }

    /** The content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        View content = contentView();
        if (content == null || scrollable(content) || !(content instanceof ViewGroup)) {
            return content;
        }
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (scrollable(v) && v.getVisibility() == VISIBLE) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean startDrag(float dx, float dy) {
        if (mState != RefreshState.None || Math.abs(dy) <= touchSlop || Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        View target = scrollTarget();
        if (target == null) {
            return false;
        }
        pullingDown = dy > 0;
        if (pullingDown) {
            dragging = (enableRefresh || enableOverScrollDrag) && !target.canScrollVertically(-1);
        } else {
            dragging = (canLoadMore() || enableOverScrollDrag) && !target.canScrollVertically(1);
        }
        if (dragging && animator != null) {
            animator.cancel();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(ev.getX() - downX, ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && !startDrag(ev.getX() - downX, dy)) {
                    return true;
                }
                onDrag((int) ((dy - Math.signum(dy) * touchSlop) * dragRate));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDrag(int value) {
        // a drag that turns back past where it began stays at the start
        value = pullingDown ? Math.max(value, 0) : Math.min(value, 0);
        moveSpinner(value);
        if (value > 0 && enableRefresh) {
            setState(value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (value < 0 && enableLoadMore && !noMoreData && loadMoreListener != null) {
            setState(RefreshState.PullUpToLoad);
        } else if (value == 0 && mState != RefreshState.None) {
            setState(pullingDown ? RefreshState.PullDownCanceled : RefreshState.None);
            setState(RefreshState.None);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            animateSpinner(headerHeight(), mReboundDuration, new Runnable() {
                @Override
                public void run() {
                    startRefresh(true);
                }
            });
        } else if (mState == RefreshState.PullDownToRefresh) {
            setState(RefreshState.PullDownCanceled);
            closeSpinner();
        } else if (mState == RefreshState.PullUpToLoad) {
            animateSpinner(0, mReboundDuration, null);
            startLoadMore();
        } else {
            animateSpinner(0, mReboundDuration, null);
        }
    }

    // ---- layout ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttachedToWindow = false;
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(pendingAutoRefresh);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View header = refreshHeader != null ? refreshHeader.getView() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = refreshHeader != null ? refreshHeader.getView() : null;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                int headerTop = top + headerInsetStart - child.getMeasuredHeight();
                child.layout(left, headerTop, left + child.getMeasuredWidth(), headerTop + child.getMeasuredHeight());
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
