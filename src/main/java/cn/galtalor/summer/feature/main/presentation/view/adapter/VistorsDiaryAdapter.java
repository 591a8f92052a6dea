/*
 * Shows a list of visitor users followed by one trailing footer row, and asks for more data as the
 * user scrolls near the end. A scroll listener sets a loading flag and calls the load-more
 * listener; the caller must later call setLoaded, which clears that flag and records whether the
 * list has ended. The footer shows a spinner while more may come and an end message once finished.
 * When the current user is not VIP and there are visitors, names are covered with a mosaic and
 * avatars are blurred.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.graphics.Color;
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

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;

public class VistorsDiaryAdapter extends RecyclerView.Adapter {

    RecyclerView mRecyclerView;
    /**
     * Two row types: a user row for each list entry and one progress footer at the last position.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;


    /**
     * Set when a load is requested and cleared only by setLoaded, so at most one request is
     * outstanding at a time.
     */
    private boolean isLoading = false;
    /**
     * How many rows from the end a load starts; the count includes the footer row.
     */
    private int threshhold = 5;
    List<User> users;
    ItemClickedListener itemClickedListener;
    /**
     * Once true, the scroll listener stops requesting loads and the footer shows an end message
     * instead of the spinner.
     */
    private boolean isEnd = false;
    /**
     * Minimum total row count, footer included, before paging starts; with 12 users there are 13
     * rows, fewer than 20, so no load is requested.
     */
    private int limit = 20;
    User me;

    /**
     * The RecyclerView must already have a LinearLayoutManager, since it is cast once here and
     * reused by every scroll callback.
     */
    public VistorsDiaryAdapter(List<User> users, RecyclerView recyclerView) {
        this.users = users;
        this.mRecyclerView = recyclerView;
        this.me = SummerApplication.getInstance().getCurrentUser();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // Load more if needed
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //每次加载时，前threshhold个元素开始加载，以利于数据加载过程中的用户体验
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Trace with 20 users: 21 rows; when the last visible position reaches 16, 16 + 5
                // = 21 is at least 21, so a load fires.
                if (!isEnd && !isLoading && totalItemCount >= limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    isLoading = true;
                    // The flag is set even with no listener, so no further request fires until
                    // setLoaded is called.
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }

            }
        });
    }


    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any unknown type; getItemViewType only ever returns the two handled
        // values.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {

            case view_item:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_user_item_view, parent, false);
                vh = new VistorsDiaryAdapter.UserHolder(item);
                break;
            case view_prog:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);

                vh = new VistorsDiaryAdapter.ProgHolder(v);
                break;
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VistorsDiaryAdapter.UserHolder) {
            final VistorsDiaryAdapter.UserHolder userHolder = (VistorsDiaryAdapter.UserHolder) holder;

            // Safe index: user rows occupy positions 0 to size - 1 because the footer always takes
            // the last position.
            final User user = users.get(position);
            // The listener captures the user bound at this position, and rebinding the recycled
            // row replaces it.
            userHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickedListener != null) {
                        itemClickedListener.onItemClicked(user);
                    }
                }
            });
            //用户不是vip且有访客时，显示马赛克
            if (isShowMaSaiKe()) {

                userHolder.nicknameTV.setBackgroundResource(R.drawable.image_nickname_mosaic);
                userHolder.nicknameTV.setText("");
                if (!TextUtils.isEmpty(user.getAvatar())) {
                    // Every avatar and tag image here gets the same size query appended to its URL
                    // before loading.
                    ImageUtils.loadBlur(userHolder.itemView.getContext(), userHolder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
                } else {
                    // 性别不限，不区分用户性别
                    userHolder.avatarIV.setImageResource(R.drawable.default_avatar_icon);
                }
            } else {
                // Rows are recycled, so a mosaic background set on an earlier bind must be cleared
                // here.
                userHolder.nicknameTV.setBackground(null);
                // Anonymous visits show a fixed label and icon instead of the visitor's name and
                // avatar.
                if (user.anonymous_visit) {
                    userHolder.nicknameTV.setText("隐身用户访问");
                    userHolder.avatarIV.setImageResource(R.drawable.anonymous);
                } else {
                    // A non-empty alias takes priority over the nickname.
                    if (!TextUtils.isEmpty(user.user_alias)) {
                        userHolder.nicknameTV.setText(user.user_alias);
                    } else {
                        userHolder.nicknameTV.setText(user.getNickname());
                    }
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
                    } else {
                        // 性别不限，不区分用户性别
                        userHolder.avatarIV.setImageResource(R.drawable.default_avatar_icon);
                    }
                }
            }


            // Both branches set visibility because a recycled row may carry the state of a
            // previous user.
            if (user.last_video_activity != null && !TextUtils.isEmpty(user.last_video_activity.url)) {
                userHolder.videoTrendsIV.setVisibility(View.VISIBLE);
            } else {
                userHolder.videoTrendsIV.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.avatar_icon)) {
                userHolder.avatarTagIV.setVisibility(View.VISIBLE);
                ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarTagIV, Uri.parse(user.avatar_icon + "?imageView2/1/w/150/h/150"));
            } else {
                userHolder.avatarTagIV.setVisibility(View.GONE);
            }
            userHolder.ageTV.setText(String.valueOf(DateUtils.getAgeByBirthday(user.getBirthday())));
            // Gender 1 selects the boy background; every other value, including unknown ones, gets
            // the girl background.
            if (1 == user.getGender()) {
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
            } else {
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
            }
            // The VIP mark and gold name colour need both the VIP status and the show_vip flag;
            // otherwise the default dark colour is restored.
            if (user.isVip() && user.show_vip) {
                userHolder.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                userHolder.vipIV.setVisibility(View.VISIBLE);
            } else {
                userHolder.vipIV.setVisibility(View.GONE);
                userHolder.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
            }
            userHolder.schoolTV.setText(user.getSchoolName());

            userHolder.visitTimeTV.setText(DateUtils.getDisplayTime(user.interviewee_time));
            // This layout is shared with another user list, so unrelated sections are hidden and
            // the fourth info block is forced visible on every bind.
            userHolder.visitTimesCountTV.setVisibility(View.GONE);
            userHolder.singleIV.setVisibility(View.GONE);
            userHolder.subIconInfoLL.setVisibility(View.GONE);
            userHolder.subInfo2LL.setVisibility(View.GONE);
            userHolder.subInfo3LL.setVisibility(View.GONE);
            userHolder.subInfo4LL.setVisibility(View.VISIBLE);
        } else if (holder instanceof VistorsDiaryAdapter.ProgHolder) {
            // At the end, the text replaces the spinner; the message depends on the current user's
            // VIP status and whether any visitors exist.
            if (isEnd) {
                VistorsDiaryAdapter.ProgHolder progHolder = (VistorsDiaryAdapter.ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
                if (SummerApplication.getInstance().getCurrentUser().isVip()) {
                    if (users != null && users.size() != 0) {
                        progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    }else{
                        progHolder.tv.setText("还没有访客～");
                    }
                } else {

                    if (users != null && users.size() != 0) {
                        progHolder.tv.setText("成为夏星人解锁全部访客");
                    }else{
                        progHolder.tv.setText("还没有访客～");
                    }
                }
            } else {
                VistorsDiaryAdapter.ProgHolder progHolder = (VistorsDiaryAdapter.ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                // The spinner is made visible only when there are users; with an empty list and no
                // end yet, its visibility is left unchanged.
                if (users != null && users.size() > 0) {
                    progHolder.pb.setVisibility(View.VISIBLE);
                    progHolder.pb.setIndeterminate(true);
                }
            }
        }
    }

    /**
     * Reads the current user from the application on each call, so a change in VIP status takes
     * effect on the next bind.
     */
    private boolean isShowMaSaiKe() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            return false;
        } else {
            //不是vip则显示马赛克
            return users != null && users.size() > 0;
        }
    }

    /**
     * The URL is stored as a view tag, so a rebind with the same URL skips the load; an empty URL
     * leaves the image untouched.
     */
    private void loadImageIfDataChanged(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            String oldIndex = (String) imageView.getTag(R.id.indexTag);
            if (TextUtils.isEmpty(oldIndex) || !oldIndex.equals(url)) {
                //地址未变化时不重新加载
                imageView.setTag(R.id.indexTag, url);
                ImageUtils.loadRoundedCorners(imageView.getContext(), imageView, Uri.parse(url), DensityUtil.dip2px(imageView.getContext(), 4));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the user count for the footer; a null list still yields one row.
        return users == null ? 1 : users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 users the count is 4: positions 0 to 2 are user rows and position 3 is the
        // footer.
        return position < getItemCount() - 1 ? view_item : view_prog;
    }


    /**
     * Its fields are filled by its binding class during construction; all are required to exist in
     * the layout even if unused.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        ImageView avatarIV;
        ImageView avatarTagIV;
        ImageView videoTrendsIV;
        TextView nicknameTV;
        TextView ageTV;
        TextView ownerTV;
        TextView bioTV;
        TextView schoolTV;
        TextView distanceTV;
        ImageView singleIV;
        TextView villageTV;
        ImageView karaokeIV;
        ImageView photoWallIV;
        ImageView activityIV;
        View subIconInfoLL;
        View vipIV;
        View subInfo1LL;
        View subInfo2LL;
        View subInfo3LL;
        View subInfo4LL;
        TextView visitTimeTV;
        TextView visitTimesCountTV;
        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the footer's spinner and message text; view keeps the inflated item view itself.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;
        View view;
        public ProgHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called from the scroll callback; the implementer must finish by calling setLoaded, or no
     * further loads are requested.
     */
    public interface LoadMoreListener {
        void load();
    }

    public static interface ItemClickedListener {
        void onItemClicked(User user);
    }

    LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Clears the loading flag so scrolling may trigger again, and passing true marks the end; the
     * footer only reflects this once it is rebound.
     */
    public void setLoaded(boolean v) {
        isLoading = false;
        this.isEnd = v;
    }

    public void setItemClickedListener(ItemClickedListener itemClickedListener){
        this.itemClickedListener = itemClickedListener;
    }
}
