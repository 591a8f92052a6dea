/*
 * Shows a list of gift records followed by one footer row, and asks for more data when the user
 * scrolls near the end. The constructor attaches a scroll listener to the given RecyclerView; the
 * listener sets isLoading and calls the LoadMoreListener. setLoaded must then clear isLoading and
 * record whether the end is reached, or no further load is requested. scope chooses between the
 * sent and received layout of each row. The footer shows a progress bar or an end-of-list text
 * depending on isEnd.
 */
package cn.galtalor.summer.feature.gift.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.gift.SendGiftActivity;
import cn.galtalor.summer.feature.gift.model.GiftDetail;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class GiftDetailListAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType: 0 for a gift row, 1 for the trailing footer row.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    /**
     * The adapter only reads this list, so new pages must be added to it by whoever holds it.
     */
    List<GiftDetail> mList;
    LoadMoreListener loadMoreListener;
    RecyclerView mRecyclerView;
    /**
     * True from the moment a load is requested until setLoaded runs; it blocks repeated requests
     * while scroll callbacks keep firing.
     */
    private boolean isLoading = false;
    private int threshhold = 5; // 预加载阈值
    private boolean isEnd = false;
    private String scope; // "presented" 为送出的，否则为收到的

    public GiftDetailListAdapter(List<GiftDetail> list, RecyclerView recyclerView, String scope) {
        mList = list;
        this.scope = scope;
        final LinearLayoutManager linearLayoutManager;
        mRecyclerView = recyclerView;
        // The cast needs the RecyclerView to have a LinearLayoutManager (or a subclass) before
        // this adapter is built; another manager type throws here, and no manager makes the scroll
        // callback fail on the null reference.
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load fires only when the end is not reached, no load is pending, at least 20
                // rows exist (footer included) and the last visible position is within threshhold
                // of the count. For example, with 20 gifts plus the footer (21 items) and
                // threshhold 5, last visible position 16 gives 21 <= 21 and triggers a load.
                if (!isEnd && !isLoading && totalItemCount >= 20 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // isLoading is set even with no listener registered, so nothing more is
                    // requested until setLoaded is called.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case view_item: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_detail_item, parent, false);
                ItemHolder holder = new ItemHolder(v);
                return holder;
            }
            case view_prog: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                ProgHolder holder = new ProgHolder(v);
                return holder;
            }
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder hd = (ItemHolder) holder;
            // position indexes mList directly because gift rows occupy positions 0 to size-1 and
            // the footer comes last.
            final GiftDetail giftDetail = mList.get(position);
            // An empty icon clears the image, so a recycled row does not keep the previous gift's
            // picture.
            if (!TextUtils.isEmpty(giftDetail.coin_gift.icon)) {
                ImageUtils.load(hd.itemView.getContext(), hd.avatarIV, Uri.parse(giftDetail.coin_gift.icon));
            } else {
                hd.avatarIV.setImageDrawable(null);
            }
            // Visibilities are reset on every bind because rows are recycled; the
            // received-anonymous branch hides nameTV, which would otherwise carry over into later
            // rows.
            hd.nameTV.setVisibility(View.VISIBLE);
            // Sent mode shows the recipient (to_user) with an anonymous or public prefix and the
            // point value. Received mode shows the sender (user), and an anonymous gift hides both
            // the name and the send-gift button.
            if ("presented".equals(scope)) { // 发出的
                hd.sendPrefixTV.setVisibility(View.VISIBLE);
                hd.recvPrefixTV.setVisibility(View.GONE);
                hd.sendGiftTV.setVisibility(View.GONE);
                hd.pointTV.setVisibility(View.VISIBLE);
                if (giftDetail.anonymous) {
                    hd.sendPrefixTV.setText("匿名赠送给");
                } else {
                    hd.sendPrefixTV.setText("公开赠送给");
                }
                hd.nameTV.setText(giftDetail.to_user.getNickname());
            } else { // 收到的
                hd.sendPrefixTV.setVisibility(View.GONE);
                hd.recvPrefixTV.setVisibility(View.VISIBLE);
                hd.sendGiftTV.setVisibility(View.VISIBLE);
                hd.pointTV.setVisibility(View.GONE);
                if (giftDetail.anonymous) {
                    hd.nameTV.setVisibility(View.GONE);
                    hd.recvPrefixTV.setText("有人 赠送");
                    hd.sendGiftTV.setVisibility(View.GONE);
                } else {
                    hd.recvPrefixTV.setText("赠送");
                }
                hd.nameTV.setText(giftDetail.user.getNickname());
            }

            // 点击昵称查看用户详情
            hd.nameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the recipient's page in sent mode and the sender's page in received
                    // mode, matching whose nickname the row shows.
                    if ("presented".equals(scope)) {
                        OtherActivity.startSelf(v.getContext(), giftDetail.to_user.getId(), "送出的礼物", null);
                    } else {
                        OtherActivity.startSelf(v.getContext(), giftDetail.user.getId(), "收到的礼物", null);
                    }
                }
            });

            hd.dateTV.setText(DateUtils.getGroupChatDisplayTime(giftDetail.created_at));
            // Every bind starts collapsed at two lines, so a row that was expanded before
            // recycling shows collapsed again.
            hd.greetingsTV.setMaxLines(2);
            hd.moreTV.setText(" ...更多 ");
            if (!TextUtils.isEmpty(giftDetail.description)) {
                hd.greetingsTV.setText("祝福语：" + giftDetail.description);
                hd.greetingsTV.setVisibility(View.VISIBLE);
            } else {
                hd.greetingsTV.setVisibility(View.GONE);
            }
            hd.pointTV.setText(giftDetail.coin_gift.points + "夏豆");
            // post runs the check later on the main thread, after layout has given greetingsTV a
            // width; measuring now could read a width of 0.
            hd.greetingsTV.post(new Runnable() {
                @Override
                public void run() {
                    if (judgeFull(hd.greetingsTV)) {
                        hd.moreTV.setVisibility(View.VISIBLE);
                    } else {
                        hd.moreTV.setVisibility(View.GONE);
                    }
                }
            });
            hd.moreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current max-line count is the toggle state: 2 means collapsed, any other
                    // value means expanded.
                    if (hd.greetingsTV.getMaxLines() == 2) {
                        hd.greetingsTV.setMaxLines(Integer.MAX_VALUE);
                        hd.moreTV.setText(" 收起 ");
                    } else {
                        hd.greetingsTV.setMaxLines(2);
                        hd.moreTV.setText(" ...更多 ");
                    }
                }
            });
            hd.sendGiftTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always targets giftDetail.user; the button is visible only in received,
                    // non-anonymous rows, where user is the sender.
                    SendGiftActivity.startSelf(v.getContext(), giftDetail.user);
                }
            });
        } else if (holder instanceof ProgHolder) {
            // At the end, the footer shows its text and hides the spinner. Otherwise it hides the
            // text and shows an indeterminate spinner only when the list has items; for a null or
            // empty list the spinner keeps whatever visibility it had.
            if (isEnd) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
            } else {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                if (mList != null && mList.size() > 0) {
                    progHolder.pb.setVisibility(View.VISIBLE);
                    progHolder.pb.setIndeterminate(true);
                }
            }
        }
    }

    /**
     * Estimates whether the text needs more than two lines by comparing its single-line pixel
     * width with twice the content width. For example, a 600 px view with 20 px padding on each
     * side allows 1120 px, so text measuring 1200 px counts as full. A view that is not visible
     * counts as not full, which keeps moreTV hidden when there is no greeting.
     */
    private boolean judgeFull(TextView endTextView) {

        if (endTextView.getVisibility() != View.VISIBLE) {
            return false;
        }
        //文字真实占用宽度
        String textViewString = endTextView.getText().toString();
        float textViewStringlength = endTextView.getPaint().measureText(textViewString);

        if (textViewStringlength > (endTextView.getWidth() - endTextView.getPaddingRight() - endTextView.getPaddingLeft()) * 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one footer row, so the footer appears even with no data.
        return mList == null ? 1 : mList.size() + 1; // item count plus 1 prog view
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 gifts the count is 4, positions 0 to 2 are
        // rows and 3 is the footer.
        if (position < getItemCount() - 1) {
            return view_item;
        } else {
            return view_prog;
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after each requested load completes, or isLoading stays true and no further
     * load is requested. Passing true also switches the footer to its end text on its next bind.
     */
    public void setLoaded(boolean isEnd) {
        this.isLoading = false;
        this.isEnd = isEnd;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.send_prefix_tv)
        TextView sendPrefixTV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.recv_prefix_tv)
        TextView recvPrefixTV;
        @BindView(R.id.points_tv)
        TextView pointTV;
        @BindView(R.id.send_gift_tv)
        TextView sendGiftTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.greetings_tv)
        TextView greetingsTV;
        @BindView(R.id.more_tv)
        TextView moreTV;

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
        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback invoked from the scroll listener when the list nears its end; it is answered by a
     * call to setLoaded.
     */
    public interface LoadMoreListener {
        void load();
    }
}
