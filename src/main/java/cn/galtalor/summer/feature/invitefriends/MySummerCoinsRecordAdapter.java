/*
 * Shows the coin records as a scrolling list with one header row for the user's coin count and pay
 * button, one row per record, and a final footer row with either a spinner or an end-of-list note.
 * A scroll listener added in the constructor asks the LoadMoreListener for another page near the
 * end. The isLoading and isEnd flags stop it from asking again until the owner calls setEnd. The
 * owning fragment fills the shared list and calls notifyDataSetChanged, and the adapter only reads
 * it. Position p maps to mList index p-1.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRecordItem;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.util.DateUtils;

import java.util.List;

public class MySummerCoinsRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int view_item = 0;
    private static final int view_prog = 1;
   private static final int view_head = 2;

    /**
     * Set when a page is requested and cleared only by setEnd, so a burst of scroll events sends
     * one request per page.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * How close, in rows, the last visible row may come to the end before the next page is
     * requested.
     */
    private int threshhold = 5;


    List<SummerCoinRecordItem> mList;

    LoadMoreListener loadMoreListener;
    MySummerCoinsRecordFragment fm;

    Context mContext;
    RecyclerView mRecyclerView;

    public MySummerCoinsRecordAdapter(final MySummerCoinsRecordFragment fm, RecyclerView recyclerView, List<SummerCoinRecordItem> list) {
        this.fm = fm;
        this.mList = list;
        this.mRecyclerView = recyclerView;
        this.mContext = mRecyclerView.getContext();
        // The RecyclerView must already have a LinearLayoutManager set before this constructor
        // runs.
        final LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Request the next page once the last visible item is within threshhold of the end
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int total = llm.getItemCount();
                final int lastVisibleItem = llm.findLastVisibleItemPosition();
                // Example: with 30 rows and threshhold 5, a last visible position of 25 gives 30
                // <= 30 and requests a page, while 24 gives 30 <= 29 and does not. Totals below
                // Const.default_limit never trigger loading.
                if (!isEnd && !isLoading && total >= Const.default_limit && total <= (lastVisibleItem + threshhold)) {
                    // Set even when no listener is attached, so loading stays blocked until setEnd
                    // is called.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case view_item:
                View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_score_log_item, viewGroup, false);
                return new ItemHolder(viewItem);
            case view_prog:
                View viewP = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_prog_view, viewGroup, false);
                return new ProgHolder(viewP);
            case view_head:
                View headView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_summer_coins_header, viewGroup, false);
                return new HeadHolder(headView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) viewHolder;
            // position 0 is the header
            SummerCoinRecordItem item = mList.get(position-1);
            holder.titleTV.setText(item.description);
            holder.dateTV.setText(DateUtils.getGroupChatDisplayTime(item.created_at));
            // Positive quantities get a leading plus. Negative ones already carry their minus, and
            // zero shows as 0.
            holder.pointsTV.setText((item.quantity>0?"+":"") + item.quantity);

        } else if (viewHolder instanceof ProgHolder) {
            // The footer shows the end note when no more pages are expected or when there are
            // fewer than 20 rows in total. Otherwise it shows a spinning indeterminate bar.
            if (isEnd || getItemCount() < 20) {
                ProgHolder holder = (ProgHolder) viewHolder;
                holder.pb.setVisibility(View.GONE);
                holder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // With no records the end note is hidden too, which leaves an empty footer under
                // the header.
                if (mList == null || mList.size() <= 0) {
                    holder.tv.setVisibility(View.GONE);

                } else {
                    holder.tv.setVisibility(View.VISIBLE);
                }

            } else {
                ProgHolder holder = (ProgHolder) viewHolder;
                holder.tv.setVisibility(View.GONE);
                holder.pb.setVisibility(View.VISIBLE);
                holder.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always two extra rows, the header and the footer, so an empty or null list
        // still yields 2.
        return mList == null ? 2 : mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 records getItemCount is 5, so position 0 is the head, positions 1 to 3
        // are items and position 4 is the footer.
        if (position == 0) {
            return view_head;
        } else if (position < getItemCount() - 1) {
            return view_item;
        } else {
            return view_prog;
        }
    }

    /**
     * This also clears isLoading, so calling it after every page result, success or error, is what
     * re-enables the scroll trigger. Passing true stops further requests until setEnd(false).
     */
    public void setEnd(boolean bool) {
        isLoading = false;
        isEnd = bool;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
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

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.points_tv)
        TextView pointsTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coins_num_tv)
        TextView coinsNumTV;
        @BindView(R.id.pay_btn_tv)
        TextView payBtnTV;

        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            
            // The coin count is read once, when the holder is created. onBindViewHolder never
            // updates the header, so later changes appear only through paySuccess.
            User user = SummerApplication.getInstance().getCurrentUser();
            coinsNumTV.setText("" + user.summer_coins_count);
        }

        @OnClick(R.id.pay_btn_tv)
        public void onPayClicked() {
            // The PaymentPage callbacks send the dialog's loading state, fragment manager and
            // context requests to the owning fragment.
            BuySummerCoinDialog buySummerCoinDialog = new BuySummerCoinDialog(new PaymentPage() {
                @Override
                public void showLoading() {
                    fm.showLoadingDialog();
                }

                @Override
                public void hideLoading() {
                    fm.hideLoadingDialog();
                }

                @Override
                public void paySuccess() {
                    // After a purchase this re-reads the current user's coin count into the
                    // header. It then reloads the records from offset 0 through the fragment's
                    // onRefresh.
                    User user = SummerApplication.getInstance().getCurrentUser();
                    coinsNumTV.setText("" + user.summer_coins_count);
                    fm.onRefresh();
                }

                @Override
                public FragmentManager getFragmentManager() {
                    return fm.getFragmentManager();
                }

                @Override
                public Context getContext() {
                    return fm.getContext();
                }
            });
            buySummerCoinDialog.show("summer_beans_details");
        }

    }


    public interface LoadMoreListener {
        void load();
    }
}
