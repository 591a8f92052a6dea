/*
 * RecyclerView adapter for subscription rows followed by a single footer row that shows either a
 * spinner or an end text. A scroll listener added in the constructor calls the load-more listener
 * when the user nears the bottom. The isLoading and isEnd flags keep it from firing again. After
 * each page the caller must call setLoaded or setEnd to clear isLoading, or no further loads fire.
 * The list is shared with the caller and read directly.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class SubscriptionsListAdapter extends RecyclerView.Adapter {


    //define interface
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Set when a load is triggered; only setLoaded or setEnd clear it.
     */
    private boolean isLoading = false;
    /**
     * How many rows before the end the load is triggered.
     */
    private int threshhold = 5;
    private static final int view_item = 0;
    private static final int view_prog = 1;

    /**
     * When true, loading stops and the footer shows its text instead of the spinner.
     */
    private boolean isEnd = false;

    List<SubscriptionItem> items;
    Fragment fm;
    RecyclerView mRecyclerView;
    Context mContext;
    UserAdapter.LoadMoreListener loadMoreListener;

    public SubscriptionsListAdapter(final Fragment fm,
                                    List<SubscriptionItem> subscriptionItems,
                                    RecyclerView rv) {

        this.items = subscriptionItems;
        this.fm = fm;
        this.mRecyclerView = rv;
        mContext = rv.getContext();
        // The cast requires a LinearLayoutManager to be set on the list before construction; the
        // manager is captured once.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Item count includes the footer; with 21 items the total is 22, so the last
                // visible position 17 triggers, because 22 <= 17 + 5. Totals under 20 never
                // trigger.
                if (!isEnd && !isLoading && totalItemCount >= 20 && totalItemCount <= lastVisibleItem + threshhold) {
                    // Set before calling out so the following scroll events don't fire duplicate
                    // loads.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    /**
     * Same effect as setLoaded.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = null;
        switch (type) {
            case view_item:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subscription, parent, false);
                return new SubscriptionsListAdapter.ItemHolder(v);
            case view_prog:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_prog_view, parent, false);
                return new SubscriptionsListAdapter.ProgHolder(v);
            default:
                break;
        }

        // Any type other than the two known ones yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionsListAdapter.ItemHolder) {
            SubscriptionsListAdapter.ItemHolder vh = (SubscriptionsListAdapter.ItemHolder) holder;

            // Footer sits at the last position, so positions reaching here are below items.size().
            final SubscriptionItem item = items.get(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubscriptionDetailActivity.startSelf(mContext, item);
                }
            });
            // The suffix is appended to whatever item.avatar holds; a null avatar becomes the text
            // "null" plus the suffix.
            ImageUtils.load(mContext, vh.avatarIV, Uri.parse(item.avatar + "?imageView2/1/w/150/h/150"));
            vh.titleTV.setText(item.name);
            // The latest article title is preferred, and the description is used when there is no
            // article or its title is empty.
            if (item.last_article != null && !TextUtils.isEmpty(item.last_article.title)) {
                vh.descTV.setText(item.last_article.title);
            } else {
                vh.descTV.setText(item.description);
            }
        } else if (holder instanceof SubscriptionsListAdapter.ProgHolder) {
            // The footer is hidden while the list is empty, so no spinner shows on an empty
            // screen.
            if (items == null || items.size() <= 0) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);

                if (isEnd) {
                    SubscriptionsListAdapter.ProgHolder progHolder = (SubscriptionsListAdapter.ProgHolder) holder;
                    progHolder.tv.setVisibility(View.VISIBLE);
                    progHolder.pb.setVisibility(View.GONE);
                } else {
                    SubscriptionsListAdapter.ProgHolder progHolder = (SubscriptionsListAdapter.ProgHolder) holder;
                    progHolder.tv.setVisibility(View.GONE);
                    if (items != null && items.size() > 0) {
                        progHolder.pb.setVisibility(View.VISIBLE);
                        progHolder.pb.setIndeterminate(true);
                    }
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // Always one more than the data for the footer; a null list still yields 1.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer.
        if (position == getItemCount() - 1) {
            return view_prog;
        } else {
            return view_item;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        ImageView avatarIV;
        TextView descTV;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;

        public ProgHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setLoadMoreListener(UserAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called after each page: false allows the next trigger and true stops loading for good.
     */
    public void setLoaded(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }
}
