/*
 * Adapts a list of SelfQA entries for a RecyclerView: each entry becomes a title row, and a single
 * footer row always follows them with either a spinner or an end-of-list message. A scroll
 * listener added in the constructor calls the load-more listener once the last visible position
 * comes within five of the item count. isLoading then keeps the listener from firing again until
 * setEnd is called. Tapping a row hands its SelfQA to the click listener.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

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
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;

import java.util.List;

public class SelectQAQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SelectQAQuestionAdapter";
    /**
     * The list is held by reference, so the adapter reads whatever the caller later puts in it,
     * and the row at position n is list index n.
     */
    List<SelfQA> mList;
    private Resources mResources;

    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;

    /**
     * isLoading is set when a load is triggered and is cleared only by setEnd; isEnd blocks
     * further loads and switches the footer to its end text.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * A load starts once the last visible position plus this margin reaches the item count.
     */
    private int threshhold = 5;

    private RecyclerView mRecyclerView;

    public SelectQAQuestionAdapter(RecyclerView rv, List<SelfQA> list) {
        this.mList = list;
        mRecyclerView = rv;

        // The RecyclerView must already have a LinearLayoutManager before this adapter is built,
        // because the scroll listener reads counts from it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();

                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Example: 20 entries plus the footer give a total of 21, and a load fires once
                // the last visible position reaches 16, since 21 <= 16 + 5. A list shorter than
                // Const.default_limit never triggers a load.
                if (!isEnd && !isLoading && total >= Const.default_limit && total <= lastItemPosition + threshhold) {
                    // This is set even when no listener is registered, so no later scroll retries
                    // until setEnd runs.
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

        View view;
        switch (viewType) {
            case item_type_prog:
                view = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
            case item_type_item:
                view = inflater.inflate(R.layout.mine_hobby_item, parent, false);
                return new ItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getContext();
        final SelfQA item;
        if (holder instanceof ItemHolder) {
            // Title rows occupy positions 0 to size-1, so the position indexes mList directly.
            item = mList.get(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClicked(item);
                    }
                }
            });
            ((ItemHolder) holder).titleTV.setText(item.content);


        } else if (holder instanceof ProgHolder) {
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                // While more may come, the spinner stays hidden when there are one or no entries.
                if (mList == null || mList.size() <= 1) {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                } else {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                }

                ((ProgHolder) holder).pb.setIndeterminate(true);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One slot is added for the footer, so a null list still yields the footer alone.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever the list size.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    /**
     * This is the only place isLoading is cleared, so it must be called after each load to
     * re-enable the scroll trigger; passing true stops loading for good and shows the end text on
     * the next footer bind.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        this.isEnd = end;
    }

    public interface OnItemClickListener {
        void onItemClicked(SelfQA params);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface LoadMoreListener {
        void load();
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;
        View view;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
