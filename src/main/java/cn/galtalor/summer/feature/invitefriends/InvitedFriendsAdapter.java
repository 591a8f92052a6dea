/*
 * Builds the rows for the invited friends list: a header at position 0, one row per user, and a
 * footer that shows a spinner or an end message. It reads the fragment's users list in place
 * rather than copying it. A scroll listener asks the fragment for the next page through
 * LoadMoreListener, and the fragment calls setLoaded after each page to end the loading state and
 * say whether the end was reached. setInviteInfo refreshes only the header, through a payload
 * bind.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.net.Uri;
import android.support.annotation.NonNull;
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
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InvitedFriendsAdapter extends RecyclerView.Adapter {

    /**
     * Row types: position 0 is the header, the last position is the footer, and everything between
     * is a user row.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;
    private InviteFriendsFragment fragment;
    List<User> users;
    ItemClickedListener itemClickedListener;
    /**
     * Set by the scroll listener before it asks for more and cleared only by setLoaded, so
     * scrolling while a request is pending does not fire another.
     */
    private boolean isLoading;
    /**
     * How close to the last row, counted in rows, the last visible row must be to trigger a load.
     */
    private int threshhold = 5;
    RecyclerView mRecyclerView;
    LoadMoreListener loadMoreListener;
    private boolean isEnd=false;
    /**
     * Minimum total row count, header and footer included, before scrolling may load more.
     */
    private int limit = 20;
    private InviteInfo info;

    public InvitedFriendsAdapter(InviteFriendsFragment fragment, List<User> users, RecyclerView recyclerView) {
        isLoading = false;
        this.fragment = fragment;
        this.users = users;
        this.mRecyclerView = recyclerView;
        // Cast once here, so the RecyclerView must already have a LinearLayoutManager when the
        // adapter is built.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: 20 users make 22 rows; with the last visible row at 17, 17 + 5 = 22
                // reaches the count and one load starts.
                if (!isEnd && !isLoading && totalItemCount >= limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    public void setLimit(int limit){
        this.limit = limit;
    }
    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * Passing data as a payload makes RecyclerView rebind row 0 through the payload overload,
     * which only refreshes the header texts.
     */
    public void setInviteInfo(InviteInfo data) {
        this.info = data;
        notifyItemChanged(0, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType){
            case view_item:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invited_friend, parent, false);
                vh = new UserHolder(itemView);
                break;
            case view_prog:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                vh = new ProgHolder(itemView);
                break;
            case view_header:
                View tp = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friends_top_entry, parent, false);
                vh = new TopEntryHolder(tp);
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // No payload means a full bind; any payload is taken as a header refresh and has no effect
        // on other rows.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if(holder instanceof TopEntryHolder) {
                ((TopEntryHolder)holder).refreshInfo(this.info);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UserHolder) {
            UserHolder vh = (UserHolder) holder;
            // Minus one skips the header at position 0.
            final User user = this.users.get(position - 1);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(v.getContext(), user.getId(), "邀请好友", "邀请好友");
                }
            });
            // An alias, when set, is shown instead of the nickname.
            if(!TextUtils.isEmpty(user.user_alias)) {
                vh.nicknameTV.setText(user.user_alias);
            } else {
                vh.nicknameTV.setText(user.getNickname());
            }
            // The avatar loads only for a non-empty URL, with a fixed sizing query added to it.
            if(!TextUtils.isEmpty(user.getAvatar())) {
                ImageUtils.load(vh.itemView.getContext(), vh.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
            }

        } else if (holder instanceof ProgHolder) {
            // At the end the footer shows text in place of the spinner: one message when the list
            // is empty and another when friends were loaded.
            if (isEnd) {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.VISIBLE);
                vh.pb.setVisibility(View.GONE);
                if(this.users.size() == 0 ) {
                    vh.tv.setText("还没有邀请的好友哦");
                } else {
                    vh.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                }
            }
            else {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.GONE);
                // While more pages may still come, the spinner shows only once at least one user
                // is listed.
                if (users!=null && users.size() > 0) {
                    vh.pb.setVisibility(View.VISIBLE);
                    vh.pb.setIndeterminate(true);
                }
            }
        } else if (holder instanceof TopEntryHolder) {
            TopEntryHolder vh = (TopEntryHolder) holder;
            vh.refreshInfo(this.info);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer rows always exist, so an empty list still has two rows.
        if(this.users == null) return 2;
        return this.users.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) return view_header;
        // Example with 3 users: the count is 5, position 0 is the header, 1 to 3 are users and 4
        // is the footer.
        if(position < getItemCount() - 1) return view_item;
        else return view_prog;
    }


    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Clears the loading flag so the scroll listener may fire again, and records whether this page
     * was the last.
     */
    public void setLoaded(boolean last) {
        isLoading = false;
        isEnd = last;
    }

    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    public interface ItemClickedListener {
        void onItemClicked(User user);
    }

    public interface LoadMoreListener {
        void load();
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.nickname_tv)
        TextView nicknameTV;

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, because its click handlers need the adapter's fragment.
     */
    public class TopEntryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invite_code_tv)
        TextView inviteCodeTV;
        @BindView(R.id.invited_num_tv)
        TextView invitedNumTV;


        public TopEntryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshInfo(InviteInfo info) {
            // Until invite info arrives, the header texts are left unchanged.
            if(info == null) {
                return;
            }
            inviteCodeTV.setText(info.invite_code);
            invitedNumTV.setText(info.invitees_count + "人");
        }

        /**
         * Opens sharing, which does nothing until the fragment has invite info, and logs the tap
         * in either case.
         */
        @OnClick(R.id.invite_rl)
        public void onInviteClicked() {
            fragment.showShare();
            ThrdStatisticsAPI.submitLog("ev_click_invite_friends");
        }

        @OnClick(R.id.exchange_rl)
        public void onExchangeClicked() {
            MySummerCoinsActivity.startSelf(fragment.getContext());
        }
    }

    public static class RecommendUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_tv)
        TextView labelTV;
        @BindView(R.id.avatar1)
        CircleImageView avatar1;
        @BindView(R.id.avatar2)
        CircleImageView avatar2;
        @BindView(R.id.avatar3)
        CircleImageView avatar3;

        public RecommendUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label gets fixed text when the holder is built; the three avatars are bound but
            // not filled here.
            labelTV.setText("附近同乡");
        }
    }

    public static class RecentUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.label_tv)
        TextView labelTV;
        @BindView(R.id.desc_tv)
        TextView descTV;

        public RecentUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
