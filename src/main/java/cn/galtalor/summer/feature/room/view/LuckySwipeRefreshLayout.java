/*
 * A refresh layout built on SmartRefreshLayout that installs a custom header, turns off
 * over-scroll bounce, and adapts the library's refresh and load-more callbacks to its own nested
 * listener interfaces. setRefreshing(false) records when a refresh ended. A setRefreshing(true)
 * within 1000 ms of that is finished at once instead of started. Otherwise auto-refresh starts
 * only from the idle state.
 */
package cn.galtalor.summer.feature.room.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.widget.SummerCustomRefreshLayoutHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class LuckySwipeRefreshLayout extends SmartRefreshLayout {

    /**
     * Time in milliseconds of the last setRefreshing(false). It starts at 0, so the first refresh
     * request is never throttled.
     */
    private long tempTime;

    private LuckySwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private LuckySwipeRefreshLayout.OnScrollToLoadMoreListener onScrollToLoadMoreListener;

    public void setOnRefreshListener(LuckySwipeRefreshLayout.OnRefreshListener listener) {
        this.onRefreshListener = listener;
        // The adapter reads the field when the library fires, so it does nothing while the field
        // holds null.
        super.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(refreshLayout);
                }
            }
        });
    }

    public void setOnScrollToLoadMoreListener(LuckySwipeRefreshLayout.OnScrollToLoadMoreListener listener) {
        this.onScrollToLoadMoreListener = listener;
        // Same adapter pattern as refresh: the field is checked for null each time load-more
        // fires.
        super.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (onScrollToLoadMoreListener != null) {
                    onScrollToLoadMoreListener.onLoadMore(refreshLayout);
                }
            }
        });
    }

    public LuckySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Only this two-argument constructor exists, so every instance, whether inflated or built
        // in code, gets the custom header.
        setRefreshHeader(new SummerCustomRefreshLayoutHeader(getContext()));
        //禁止越界回弹
        setEnableOverScrollBounce(false);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            //刷新间隔1000ms
            if (System.currentTimeMillis() - tempTime < 1000) {
                finishRefresh();
                return;
            }
            // Requests made while a refresh or load is already in progress are ignored. Otherwise
            // refresh starts after a 1000 ms delay.
            if (mState == RefreshState.None) {
                autoRefresh(1000, mReboundDuration, 1, true);
            }
        } else {
            tempTime = System.currentTimeMillis();
            // Closing is delayed by the rebound duration plus 200 ms.
            finishRefresh(mReboundDuration + 200);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
    }

    public interface OnScrollToLoadMoreListener {
        void onLoadMore(RefreshLayout refreshLayout);
    }
}
