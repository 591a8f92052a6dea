/*
 * A SmartRefreshLayout with a simpler listener API and a boolean setRefreshing. The constructor
 * installs the ball header and turns off over-scroll bounce and load-more. Each listener setter
 * stores its listener in a field and registers a wrapper with the parent that forwards to that
 * field. setRefreshing(true) starts an automatic refresh only from the idle state.
 * setRefreshing(false) finishes after the rebound duration plus 200ms.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SummerSwipeRefreshLayout extends SmartRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        super.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The field is read on every refresh, so passing null later leaves a wrapper that
                // does nothing.
                if (SummerSwipeRefreshLayout.this.onRefreshListener != null) {
                    SummerSwipeRefreshLayout.this.onRefreshListener.onRefresh();
                }
            }
        });
    }

    public interface OnScrollToLoadMoreListener {
        void onLoadMore(RefreshLayout refreshLayout);
    }

    private OnScrollToLoadMoreListener onScrollToLoadMoreListener;

    public void setOnScrollToLoadMoreListener(OnScrollToLoadMoreListener onScrollToLoadMoreListener) {
        this.onScrollToLoadMoreListener = onScrollToLoadMoreListener;
        super.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The refreshLayout argument from the parent is passed through unchanged.
                if (SummerSwipeRefreshLayout.this.onScrollToLoadMoreListener != null) {
                    SummerSwipeRefreshLayout.this.onScrollToLoadMoreListener.onLoadMore(refreshLayout);
                }
            }
        });
    }


    private long tempTimeRefresh;
    private long tempTime;

    public SummerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new SummerCustomRefreshLayoutHeader(getContext()));
        setEnableOverScrollBounce(false);
        setEnableLoadMore(false);
    }

    public void setRefreshing(boolean isRefresh) {
        if (isRefresh) {
            tempTimeRefresh = System.currentTimeMillis();
            // A request less than 1000ms after tempTime finishes the refresh instead of starting
            // one.
            if (tempTimeRefresh - tempTime < 1000) {
                finishRefresh();
                return;
            }
            // Only the idle state starts a refresh, so a call during a pull or an ongoing refresh
            // is ignored.
            if (mState == RefreshState.None) {
                // The start delay is 0ms when attached to a window and 100ms otherwise, and the
                // header opens over the rebound duration.
                autoRefresh(mAttachedToWindow ? 0 : 100, mReboundDuration, 1, true);
            }
        } else {
            // For example, a rebound duration of 300ms finishes the refresh after 500ms.
            finishRefresh(mReboundDuration + 200);
        }
    }

    public void setStyleWhite(){
        try {
            // The cast throws if a different header type was set; the catch below logs that, and
            // the call then has no effect.
            SummerCustomRefreshLayoutHeader refreshHeader = (SummerCustomRefreshLayoutHeader) getRefreshHeader();
            if(refreshHeader != null){
                refreshHeader.setStyleWhite();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts colors and ignores them; the header's look changes only through setStyleWhite.
     */
    public void setColorSchemeColors(int ...colors){

    }
}
