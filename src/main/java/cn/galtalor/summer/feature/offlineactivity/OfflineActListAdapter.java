/*
 * Shows a list of OfflineAct entries plus one extra footer position at the end, and pages in more
 * entries through a scroll listener it attaches itself. When the user nears the end, that listener
 * sets isLoading and asks the LoadMoreListener for more. The caller must then call setEnd, which
 * clears isLoading and records whether the list is finished. The adapter keeps the caller's list
 * by reference and never changes it. Row taps open the detail screen, and taps on the status text
 * go to OnItemClickListener.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

/**
 * Offline activities, one row each, then a footer row (spinner or end text). A tap opens the
 * activity's detail: from the list of all activities to sign up, from the user's own list to
 * manage it.
 */
public class OfflineActListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: every position except the last is a row, and the last is the footer.
     */
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;

    private Fragment fm;
    private List<OfflineAct> mList;
    private boolean isAll;
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * How close to the end, in positions, the last visible item may come before another page is
     * requested.
     */
    private int threshhold = 5;
    private LoadMoreListener loadMoreListener;
    private OnItemClickListener onItemClickListener;

    public OfflineActListAdapter(Fragment fm, List<OfflineAct> list, RecyclerView recyclerView, boolean isAll) {
        this.fm = fm;
        this.mList = list;
        this.isAll = isAll;
        // The RecyclerView must already use a LinearLayoutManager. Another manager makes this cast
        // throw, and having none leaves the reference null.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // For example, with 21 positions (20 items plus the footer) and last visible
                // position 16, 21 <= 16 + 5, so a load starts, provided 21 reaches
                // Const.default_limit. The size check skips loading when the first page was short,
                // and isLoading blocks repeat requests from further scroll events until setEnd.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit
                        && totalItemCount <= lastVisibleItem + threshhold) {
                    // Set even when no LoadMoreListener is attached; in that case paging stays
                    // blocked until setEnd is called.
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == item_type_prog) {
            return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_offline_act_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            Context context = holder.itemView.getContext();
            // Only positions before the footer reach this branch, so position is a valid list
            // index.
            final OfflineAct item = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // !isAll is passed, so the flag is true when the adapter shows the user's own
                    // list.
                    OfflineActDetailActivity.startSelf(fm, item, !isAll);
                }
            });
            ImageUtils.load(context, itemHolder.avatarIV, item.avatar);
            itemHolder.nameTV.setText(item.name);
            itemHolder.dateTV.setText(DateUtils.getDateRange(item.start_at, item.end_at));
            itemHolder.locationTV.setText(item.point_name);
            itemHolder.memberNumTV.setText(item.affiliations_count + "人已报名");
            // Only the exact status "processing" shows as open for sign-up; any other value,
            // including null, shows as ended.
            itemHolder.statusTV.setText("processing".equals(item.status) ? "报名中" : "报名已结束");
            // Copied into a final local so the click listener can report it to onSign.
            final int index = position;
            itemHolder.statusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSign(index, item);
                    }
                }
            });
        } else if (holder instanceof ProgHolder) {
            ProgHolder progHolder = (ProgHolder) holder;
            // The end text shows when paging is over or the list is shorter than one page. It is
            // hidden for an empty list, so an empty screen shows no footer text.
            if (isEnd || mList == null || mList.size() < Const.default_limit) {
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                progHolder.tv.setVisibility(mList != null && mList.size() > 0 ? View.VISIBLE : View.GONE);
            } else {
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the footer; a null list still yields the footer alone.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by position; for example, with 3 items, positions 0-2 are rows and position 3 is
        // the footer.
        return position == getItemCount() - 1 ? item_type_prog : item_type_item;
    }

    /**
     * Called when a page arrives: clears the loading flag; end stops further loads.
     */
    public void setEnd(boolean end) {
        // Call this after a failed load too; otherwise isLoading stays set and no further page is
        // ever requested.
        this.isLoading = false;
        this.isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface LoadMoreListener {
        void load();
    }

    public interface OnItemClickListener {
        void onSign(int position, OfflineAct offlineAct);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.location_tv)
        TextView locationTV;
        @BindView(R.id.member_num_tv)
        TextView memberNumTV;
        @BindView(R.id.status_tv)
        TextView statusTV;

        public ItemHolder(View v) {
            super(v);
            // Fills the @BindView fields above from v through ButterKnife.
            ButterKnife.bind(this, v);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View v) {
            super(v);
            // Fills pb and tv from the footer view through ButterKnife.
            ButterKnife.bind(this, v);
        }
    }
}
