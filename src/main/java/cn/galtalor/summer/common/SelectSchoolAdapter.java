/*
 * Recycler adapter that shows a list of schools followed by one footer row, and asks for the next
 * page when scrolling nears the bottom. The list belongs to the caller, which fills it and calls
 * notify; the adapter only reads it. A scroll listener set up in the constructor raises isLoading
 * and calls the load listener. setEnd, called after each fetch, clears isLoading and records
 * whether more pages exist, and that flag also picks what the footer shows. Row clicks pass the
 * bound item to the click listener.
 */
package cn.galtalor.summer.common;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;

import java.util.List;

public class SelectSchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SelectSchoolAdapter";

    /**
     * View-type codes; getItemViewType returns prog only for the last position, so a single footer
     * always follows the items.
     */
    public static final int item_type_prog = 1;
    public static final int item_type_item = 0;

    private boolean isLoading = false;
    private boolean isEnd = false;
    private RecyclerView mRecyclerView;
    /**
     * How many rows before the last one the last visible row may be when a load starts.
     */
    private int threshhold = 5;

    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;

    private Resources mResources;
    List<SchoolResp> mList;

    /**
     * The recycler view must already have a LinearLayoutManager, because its manager is cast here
     * and kept for the scroll listener.
     */
    public SelectSchoolAdapter(RecyclerView recyclerView, List<SchoolResp> list) {
        mList = list;
        mRecyclerView = recyclerView;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstCompletelyVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Skipping while loading keeps one request in flight; isLoading is cleared only by
                // setEnd.
                if (isEnd || isLoading) {
                    return;
                }
                // No paging happens while fewer rows than Const.default_limit are present, and
                // that count includes the footer.
                if (totalItemCount < Const.default_limit) {
                    return;
                }
                // Example: with 20 rows counted and the last visible position at 15, 20 <= 15 + 5
                // fires a load; at position 14 it does not.
                if (totalItemCount <= firstCompletelyVisibleItem + threshhold) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getContext().getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            case item_type_item:
                return new ItemHolder(inflater.inflate(R.layout.item_select_school, parent, false));

        }
        // getItemViewType only yields the two types above, so this adapter never reaches the null
        // fallback.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            // Item positions run from 0 to mList.size() - 1 because the footer is last, so they
            // index mList directly.
            final SchoolResp item = mList.get(position);
            // The listener captures this binding's item, and rebinding a recycled view replaces
            // it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(item);
                    }
                }
            });
            ((ItemHolder) holder).titleTV.setText(item.getName());
        } else if (holder instanceof ProgHolder) {
            // At the end the footer shows text instead of the spinner: one message when schools
            // are listed, another when the list is empty or null.
            if (isEnd) {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.pb.setVisibility(View.GONE);
                if (mList != null && mList.size() > 0) {
                    holder1.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                } else {
                    holder1.tv.setText("很快就会开放此学校啦，敬请期待～");
                }
            } else {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.GONE);
                // The spinner shows only when more than one school is listed.
                if (mList.size() > 1) {
                    holder1.pb.setVisibility(View.VISIBLE);
                } else {
                    holder1.pb.setVisibility(View.GONE);
                }
                holder1.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the footer row; with 3 schools the count is 4 and position 3 is
        // the footer.
        if (mList == null) {
            return 1;
        }

        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Called after every fetch, whether it succeeded or failed. Clearing isLoading re-enables
     * scroll-triggered loads, and end = true stops them.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        TextView titleTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {

        ProgressBar pb;
        TextView tv;

        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(SchoolResp item);
    }

    public interface LoadMoreListener {
        void load();
    }
}
