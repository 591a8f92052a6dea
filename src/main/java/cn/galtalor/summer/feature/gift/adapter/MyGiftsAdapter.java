/*
 * Shows gifts in a grid with one extra footer cell after the last gift. Items take one span each
 * and the footer takes three; the footer shows a spinner or an end-of-list note. When scrolling
 * nears the end, the scroll listener sets isLoading and calls the LoadMoreListener. The caller
 * then fills the shared list and must call setEnd, which clears that flag; otherwise no further
 * load is asked for. Tapping a gift opens its detail list for this adapter's scope unless item
 * clicks are turned off.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.gift.GiftDetailListActivity;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class MyGiftsAdapter extends RecyclerView.Adapter {
    private static final int view_item = 0;
    private static final int view_prog = 1;

    List<Gift> mList;
    RecyclerView mRecyclerView;
    Context mContext;
    /**
     * Set when a load is requested and cleared only by setEnd. While it is true, scrolling
     * requests nothing more.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;//重要的变量！正在加载中就算了～没数据了就算了～可以加载就加载～
    /**
     * How close, in positions, the last visible item may come to the item count before a load is
     * requested.
     */
    private int threshhold = 5;
    LoadMoreListener loadMoreListener;
    private String scope;
    /**
     * Read when a click happens, so changing it also affects items that are already bound.
     */
    private boolean canClickItem = true;
    Fragment fm;

    public MyGiftsAdapter(Fragment fm, RecyclerView recyclerView, List<Gift> mList, String scope) {
        this.fm = fm;
        this.scope = scope;
        this.mList = mList;
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        // The recycler view must already have a GridLayoutManager. Another manager fails this
        // cast, and a missing one fails on the next line.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int allCount = gridLayoutManager.getItemCount();
                int lastItem = gridLayoutManager.findLastVisibleItemPosition();
                //需要以下条件同时成立！
                //监听数据:小于服务器数据条数的情况才去加载数据，大于服务器条数的时候，就直接不加载了
                //保证数据加载有效性，只在数据动画的前提下，判断加载动画才有意义
                //达到临界值才去加载更新
                if (!isEnd && !isLoading && allCount >= Const.default_limit &&
                        allCount <= lastItem + threshhold) {
                    // The flag is set even when no listener is registered, so later scrolls stay
                    // quiet until setEnd runs.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });

    }

    public void setCanClickItem(boolean canClickItem) {
        this.canClickItem = canClickItem;
    }

    private int setSpanSize(int position) {
        // The last position is the footer, so it fills the whole row. With a null list the footer
        // is the only position.
        if (mList == null || position == getItemCount() - 1) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only these two values arrive here.
        switch (viewType) {
            case view_item:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_in_grid, parent, false);
                return new ItemHolder(view);
            case view_prog:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Here position is always below mList.size(), because the footer is the last position
            // and goes to the other branch.
            final Gift gift = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!canClickItem) {
                        return;
                    }
                    GiftDetailListActivity.startSelf(view.getContext(), scope, gift.id);
                }
            });
            // Concatenation makes the count text. Passing the int alone would make setText treat
            // it as a resource id.
            itemHolder.numTV.setText(gift.gifts_count + "");
            itemHolder.nameTV.setText(gift.name);
            itemHolder.pointsTV.setText(gift.points + "夏豆");
            ImageUtils.load(mContext, itemHolder.avatarIV, gift.icon);
        } else if (holder instanceof ProgHolder) {
            // The spinner shows only while more data may come and there are at least 20 positions,
            // meaning 19 gifts plus the footer. With 10 gifts the count is 11, so the end note
            // shows even before setEnd(true).
            if (!isEnd && getItemCount() >= 20) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            } else {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // The end note stays hidden when there are no gifts at all.
                if (mList != null && mList.size() > 0) {
                    progHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    progHolder.tv.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 1 : mList.size() + 1; // 那个+1是给底部动画占的
    }

    @Override
    public int getItemViewType(int position) {
        // Every position but the last is a gift. Example: with 3 gifts, positions 0 to 2 are items
        // and 3 is the footer.
        if (position < getItemCount() - 1) {
            return view_item;
        } else {
            return view_prog;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num_tv)
        TextView numTV;
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.points_tv)
        TextView pointsTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The count view is hidden when each holder is made. Binding later sets its text but
            // never its visibility.
            numTV.setVisibility(View.GONE);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 是否已经读完啦~~我要哭鸟~
     */
    public void setEnd(boolean end) {
        // Clearing isLoading is what lets the scroll listener ask again. Callers must call this
        // after each load and pass true to stop further requests.
        isLoading = false;
        isEnd = end;
    }

    /**
     * Called from the scroll listener when more data is wanted. The implementation reports back
     * through setEnd.
     */
    public interface LoadMoreListener {
        void load();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
