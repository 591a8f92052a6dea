/*
 * Shows a score log as a header row with the user's points and an exchange button, one row per
 * ScoreLog, then a footer holding a spinner or an end message. A scroll listener set up in the
 * constructor sets isLoading and asks LoadMoreListener for another page near the bottom; the
 * caller then calls setEnd, which clears isLoading and records whether more pages exist.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.level.ScoreLogFragment;
import cn.galtalor.summer.feature.level.model.ScoreLog;
import cn.galtalor.summer.util.DateUtils;

import java.util.List;

public class ScoreLogAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType maps position 0 to view_head, the last position to view_prog and every
     * position between to view_item.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_head = 2;

    Context mContext;
    List<ScoreLog> mList;
    RecyclerView mRecyclerView;

    /**
     * isLoading blocks repeat requests while a page is in flight; isEnd stops them once the caller
     * reports no more data.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;

    private int threshhold = 5;

    /**
     * Must be called after each load, or isLoading stays true and scrolling never asks for another
     * page.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    LoadMoreListener loadMoreListener;


    ScoreLogFragment fm;

    public interface LoadMoreListener {
        public void load();
    }

    public ScoreLogAdapter(final ScoreLogFragment fm, RecyclerView recyclerView, List<ScoreLog> list) {
        this.fm = fm;
        mList = list;
        this.mRecyclerView = recyclerView;
        mContext = mRecyclerView.getContext();

        // The RecyclerView must already have a LinearLayoutManager set before this adapter is
        // built.
        final LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = llm.getItemCount();
                int lastVisibleItem = llm.findLastVisibleItemPosition();
                // Example: with 20 rows and the last visible at 15, 20 <= 15 + 5 triggers a load;
                // at 14 it does not. The total must also reach Const.default_limit, so a short
                // first page never asks for more.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Set before calling the listener so scroll events during the request are
                    // ignored; it is set even with no listener attached.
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
        View view;
        switch (viewType) {
            case view_item:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_log_item, parent, false);
                return new ItemHolder(view);
            case view_prog:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
            case view_head:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_summer_coins_header, parent, false);
                return new HeadHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            // Points come from the application's current user at bind time, not from mList.
            User user = SummerApplication.getInstance().getCurrentUser();
            headHolder.coinsNumTV.setText("" + user.current_points);
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Minus one skips the header: position 1 shows mList.get(0).
            ScoreLog scoreLog = mList.get(position - 1);
            itemHolder.titleTV.setText(scoreLog.description);
            itemHolder.dateTV.setText(DateUtils.getGroupChatDisplayTime(scoreLog.created_at));

            // Example: 5 shows +5, while 0 and -3 print as is.
            if (scoreLog.points > 0) {
                itemHolder.pointsTV.setText("+" + scoreLog.points);
            } else {
                itemHolder.pointsTV.setText("" + scoreLog.points);
            }


        } else if (holder instanceof ProgHolder) {
            ProgHolder progHolder = (ProgHolder) holder;
            // Shows the end message instead of a spinner once the end is reported or fewer than 20
            // rows exist; with an empty list even the message is hidden.
            if (isEnd || getItemCount() < 20) {
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                if (mList != null && mList.size() > 0) {
                    progHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    progHolder.tv.setVisibility(View.GONE);
                }
            } else {
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }

        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            // Header and footer always exist, so a null or empty list still gives two rows.
            return 2;
        }
        return mList.size() + 2;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.points_tv)
        TextView pointsTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Not static because its click handler reaches the adapter's fm field.
     */
    public class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.coins_num_tv)
        TextView coinsNumTV;
        @BindView(R.id.pay_btn_tv)
        TextView payBtnTV;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            titleTV.setText("当前小红心数量");
            payBtnTV.setText("兑换夏豆");
            payBtnTV.setOnClickListener((view) -> {
                fm.exchangeSummerCoins();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return view_head;
        }
        // Example: with 3 logs getItemCount is 5, so positions 1 to 3 are items and 4 is the
        // footer.
        if (position < getItemCount() - 1) {
            return view_item;
        }
        return view_prog;
    }

}
