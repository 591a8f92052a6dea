/*
 * Feeds a RecyclerView with a fixed header row, one row per subscription account, and a footer row
 * that shows either a loading spinner or an end-of-list label. It also starts paging from a scroll
 * listener. The list passed in is read directly, and adapter position p maps to items.get(p - 1).
 * isLoading and isEnd are shared between the scroll listener, which sets isLoading before asking
 * for more, and setLoaded, which must be called after each page to clear isLoading and record
 * whether the list has ended.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class SubscriptionMainAdapter extends RecyclerView.Adapter {

    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;


    private boolean isLoading = false;
    /**
     * Number of rows before the end at which the next page is requested.
     */
    private int threshhold = 5;

    List<SubscriptionItem> items;

    Fragment fm;

    RecyclerView mRecyclerView;
    Context mContext;

    public SubscriptionMainAdapter(Fragment f, List<SubscriptionItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.fm = f;
        this.mRecyclerView = recyclerView;
        this.mContext = mRecyclerView.getContext();
        // The RecyclerView must already have a LinearLayoutManager when the adapter is built,
        // because it is read and cast only once, here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItem = linearLayoutManager.getItemCount();
                int lastVisiableItem = linearLayoutManager.findLastVisibleItemPosition();
                // Requests at most one page at a time, because isLoading stays true until
                // setLoaded runs. With fewer than 18 accounts (under 20 rows with the header and
                // footer) paging never starts. For example, 20 accounts give 22 rows, and once row
                // 17 is the last visible one, 17 + 5 reaches 22 and load runs.
                if (!isEnd && !isLoading && totalItem >= 20 && totalItem <= (lastVisiableItem + threshhold)) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    UserAdapter.LoadMoreListener loadMoreListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case view_item:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_article, parent, false);
                ItemHolder itemHolder = new ItemHolder(v);
                return itemHolder;
            case view_prog:
                View pv = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                ProgHolder progHolder = new ProgHolder(pv);
                return progHolder;
            case view_header:
                View hv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_all_header, parent, false);
                HeaderHolder headerHolder = new HeaderHolder(hv);
                return headerHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder h = (ItemHolder) holder;
            // Position 0 is the header, so account rows are shifted by one.
            final SubscriptionItem item = items.get(position - 1);
            // Listeners are replaced on every bind, so a recycled row acts on its current item
            // rather than the first one it showed.
            h.articleLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.last_article != null) {
                        Router.route(mContext, item.last_article.web_article_url);

                    }
                }
            });
            h.subscriptionLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubscriptionDetailActivity.startSelf(mContext, item);
                }
            });
            // The same fixed query string is appended to each image URL before loading.
            ImageUtils.load(mContext, h.avatarIV, Uri.parse(item.avatar + "?imageView2/1/w/150/h/150"));
            h.titleTV.setText(item.name);
            // Accounts without a last article keep their row height, because the date, image and
            // text become INVISIBLE rather than GONE.
            if (item.last_article != null) {
                h.dateTV.setVisibility(View.VISIBLE);
                h.dateTV.setText(DateUtils.getDisplayTime(item.last_article.created_at));
                h.contentIV.setVisibility(View.VISIBLE);
                ImageUtils.load(mContext, h.contentIV, Uri.parse(item.last_article.avatar + "?imageView2/1/w/150/h/150"));
                h.contentTV.setVisibility(View.VISIBLE);
                h.contentTV.setText(item.last_article.title);
            } else {
                h.dateTV.setVisibility(View.INVISIBLE);
                h.contentIV.setVisibility(View.INVISIBLE);
                h.contentTV.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ProgHolder) {
            // With no accounts the footer is hidden entirely, so an empty list shows neither the
            // spinner nor the end label.
            if (items != null && items.size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                // After setLoaded(true) the footer shows its label in place of the spinner.
                if (isEnd) {
                    ProgHolder h = (ProgHolder) holder;
                    h.tv.setVisibility(View.VISIBLE);
                    h.pb.setVisibility(View.GONE);
                } else {
                    ProgHolder h = (ProgHolder) holder;
                    h.tv.setVisibility(View.GONE);
                    if (items != null && items.size() > 0) {
                        h.pb.setVisibility(View.VISIBLE);
                        h.pb.setIndeterminate(true);
                    }
                }
            } else {
                holder.itemView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The header and footer rows are always counted, even when the list is null.
        return items == null ? 2 : (items.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is always at least 2, so position 0 and the last position never coincide.
        if (position == 0) {
            return view_header;
        } else if (position == getItemCount() - 1) {
            return view_prog;
        }
        return view_item;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        ImageView avatarIV;
        TextView dateTV;
        TextView contentTV;
        ImageView contentIV;
        View subscriptionLL;
        View articleLL;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping the header opens the all-accounts list; the header has no data, so
            // onBindViewHolder leaves it alone.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubscriptionListActivity.startAll(view.getContext());
                }
            });
        }
    }

    public void setLoadMoreListener(UserAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Must be called after every page or failure. Passing true stops further paging and switches
     * the footer to its end label.
     */
    public void setLoaded(boolean isEnd) {
        isLoading = false;
        this.isEnd = isEnd;
    }

    private boolean isEnd = false;

}
