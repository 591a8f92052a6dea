/*
 * Base for paged RecyclerView adapters that ask for the next page when the user scrolls near the
 * end. The constructor attaches a scroll listener that reads isLoading, isEnd and threshhold, and
 * it calls loadMoreListener when one is set. The owner must call setEnd after each page arrives,
 * because that is the only place isLoading returns to false.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;

public abstract class BasePageAdapter extends RecyclerView.Adapter {
    protected boolean isLoading = false;
    protected boolean isEnd = false;
    protected int threshhold = 5;
    LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void load();
    }

    public BasePageAdapter(RecyclerView recyclerView) {
        // The RecyclerView must already have a LinearLayoutManager set before construction, since
        // it is read and cast once here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = linearLayoutManager.getItemCount();
                int pos = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 23 items and last visible position 18, 23 <= 18 + 5 holds, so
                // loading starts if 23 is at least Const.default_limit. isLoading is set even when
                // no listener is registered.
                if (!isEnd && !isLoading && count >= Const.default_limit && count <= pos + threshhold) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        public ProgressBar pb;
        public TextView tv;
        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
        }
    }
}
