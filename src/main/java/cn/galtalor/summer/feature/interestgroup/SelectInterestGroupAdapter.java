/*
 * Shows a list of InterestGroup rows followed by one footer row, and asks a listener for more data
 * when the user scrolls near the end. The scroll listener added in the constructor sets isLoading
 * and calls load(). The owner must then call setEnd, which clears isLoading and records whether
 * more pages remain, and that also decides what the footer shows. The list is held by reference,
 * so the owner changes it in place and then notifies the adapter.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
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

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;
import java.util.Locale;

public class SelectInterestGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private boolean isLoading = false;
    /**
     * When true, no more load requests are made, and the footer shows its text instead of the
     * spinner.
     */
    private boolean isEnd = false;
    /**
     * For example, with 20 items counted (footer included) and last visible position 15, 20 <= 15
     * + 5 holds, so a load fires.
     */
    private int threshhold = 5;

    // these values are used in getItemViewType
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    private static final String TAG = "SelectInterestGroupAdapter";
    private RecyclerView mRecyclerView;
    private Resources mResources;

    /**
     * This is the caller's list, not a copy, so position i of the adapter is mList.get(i) for
     * every row except the footer.
     */
    List<InterestGroup> mList;

    public SelectInterestGroupAdapter(RecyclerView mRecyclerView, List<InterestGroup> list) {
        this.mList = list;
        this.mRecyclerView = mRecyclerView;
        // The RecyclerView must already have a LinearLayoutManager before this adapter is built.
        // Another manager type fails this cast, and no manager leaves a null that onScrolled then
        // dereferences.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();// 到达底部的item位置
                // isLoading stays true from the moment a load starts until setEnd, so repeated
                // scroll events cannot start overlapping loads.
                if (!isEnd && !isLoading) {
                    // totalItemCount includes the footer, so a list of fewer than
                    // Const.default_limit rows, footer counted, never asks for more.
                    if (totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                        // The flag is set even when no listener is attached, so with no listener
                        // only setEnd re-enables loading.
                        isLoading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.load();
                        }
                    }
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getContext().getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Only the two types returned by getItemViewType are handled; any other viewType would
        // leave holder null.
        switch (viewType) {
            case item_type_item:
                holder = new ItemHolder(inflater.inflate(R.layout.item_select_interest_group, parent, false));
                break;
            case item_type_prog:
                holder = new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            // Data rows come before the footer, so the adapter position indexes mList directly.
            final InterestGroup item = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClicked(item);
                    }
                }
            });
            // An empty or null banner skips image loading. The 4dp corner radius is converted to
            // pixels for the device density.
            if (!TextUtils.isEmpty(item.banner)) {
                ImageUtils.loadRoundedCorners(context, ((ItemHolder) holder).bannerIV, Uri.parse(item.banner), DensityUtil.dip2px(context, 4));
            }
            ((ItemHolder) holder).titleTV.setText(item.title);
            ((ItemHolder) holder).contentTV.setText(String.format(Locale.getDefault(), "%d%s%s", item.followers_count, context.getString(R.string.people_ren), context.getString(R.string.added)));

        } else if (holder instanceof ProgHolder) {
            // At the end of the data the footer shows its text. Otherwise the text is hidden and
            // the spinner shows, unless the list holds at most one item.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                if(mList.size() <= 1){
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                }else {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                }
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }


        }
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted, so a null or empty list still reports one item, and
        // that item is the footer.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever the list size.
        if (position == getItemCount() - 1) {
            // last item
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Callers must call this after every load result: it is the only place isLoading goes back to
     * false, and without it no further scroll loads happen.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        isEnd = end;
    }

    /**
     * Fields are filled by SelectInterestGroupAdapter$ItemHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView bannerIV;
        TextView titleTV;
        TextView contentTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * pb and tv are filled by the ProgHolder binding; view keeps the inflated footer root.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        View view;
        ProgressBar pb;
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both listeners are optional and are null-checked before each use.
     */
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;

    public interface OnItemClickListener{
        void onItemClicked(InterestGroup group);
    }

    public interface LoadMoreListener {
        void load();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
