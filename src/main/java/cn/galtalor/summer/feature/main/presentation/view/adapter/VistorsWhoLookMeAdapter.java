/*
 * Shows a paged list of users who visited the current user, with one status footer row after all
 * user rows. A scroll listener asks a LoadMoreListener for the next page when the end nears, then
 * blocks further requests until setLoaded is called. setLoaded also records whether the last page
 * was reached, which changes the footer from a spinner to a message. When the current user is not
 * VIP, user rows mask the nickname and blur the avatar.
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

public class VistorsWhoLookMeAdapter extends RecyclerView.Adapter {

    ItemClickedListener itemClickedListener;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;

    LoadMoreListener loadMoreListener;
    private boolean isLoading = false;
    /**
     * How many positions before the last item the last visible row must reach to trigger loading.
     */
    private int threshhold = 5;

    private boolean isEnd = false;

    /**
     * Loading is only triggered once the item count reaches this value, so a short first page
     * never asks for more.
     */
    private int limit = 20;

    List<User> users;
    RecyclerView mRecyclerView;

    User me;

    /**
     * The RecyclerView must already have a LinearLayoutManager when this runs, because the cast is
     * done once here and reused on every scroll.
     */
    public VistorsWhoLookMeAdapter(List<User> users, RecyclerView mRecyclerView){
        this.users = users;
        this.mRecyclerView = mRecyclerView;
        me = SummerApplication.getInstance().getCurrentUser();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With limit 20 and threshold 5, 20 users plus the footer give 21 items, so
                // scrolling until position 16 is the last visible one meets 21 <= 16 + 5 and
                // triggers a load.
                if(!isEnd && !isLoading && (totalItemCount >= limit) && (totalItemCount <= (lastVisibleItem + threshhold))){
                    // The flag is raised before calling the listener, so later scroll events
                    // cannot request the same page again until setLoaded clears it.
                    isLoading = true;
                    if(loadMoreListener != null){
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

        // Any viewType other than the two codes falls through and returns null.
        switch (viewType){
            case view_item:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nearby_user_item_view, parent, false);
                return new UserHolder(view);
            case view_prog:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view2);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UserHolder){
            final UserHolder userHolder = (UserHolder) holder;
            // Positions handed to a UserHolder are always below users.size(), because
            // getItemViewType gives the footer type only to the last position.
            final User user = users.get(position);
            userHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickedListener != null){
                        itemClickedListener.onItemClicked(user);
                    }
                }
            });

            // Inside a user row the list is nonempty, so masking depends only on whether the
            // current user is VIP.
            if(isShowMaSaiKe()){
                userHolder.nicknameTV.setBackgroundResource(R.drawable.image_nickname_mosaic);
                userHolder.nicknameTV.setText("");
                if(!TextUtils.isEmpty(user.getAvatar())){
                    // The avatar URL gets a fixed 150x150 image query appended before loading.
                    ImageUtils.loadBlur(userHolder.itemView.getContext(), userHolder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
                }else {
                    userHolder.avatarIV.setImageResource(R.drawable.default_avatar_icon);
                }
            }else {
                userHolder.nicknameTV.setBackground(null);
                // A user without a nickname, or one who visited anonymously, gets a fixed label
                // and an anonymous icon instead. A user_alias, when set, replaces the nickname.
                if(!TextUtils.isEmpty(user.getNickname()) && !user.anonymous_visit){
                    if(!TextUtils.isEmpty(user.user_alias)){
                        userHolder.nicknameTV.setText(user.user_alias);
                    }else {
                        userHolder.nicknameTV.setText(user.getNickname());
                    }
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
                    } else {
                        userHolder.avatarIV.setImageResource(R.drawable.default_avatar_icon);
                    }
                }else {
                    userHolder.nicknameTV.setText("隐身用户访问");
                    userHolder.avatarIV.setImageResource(R.drawable.anonymous);
                }
            }

            if(user.last_video_activity != null && !TextUtils.isEmpty(user.last_video_activity.url)){
                userHolder.videoTrendsIV.setVisibility(View.VISIBLE);
            }else {
                userHolder.videoTrendsIV.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(user.avatar_icon)){
                userHolder.avatarTagIV.setVisibility(View.VISIBLE);
                ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarTagIV, Uri.parse(user.avatar_icon + "?imageView2/1/w/150/h/150"));
            }else {
                userHolder.avatarTagIV.setVisibility(View.GONE);
            }
            // Gender 1 picks one age background; every other value, including unset, picks the
            // other.
            userHolder.ageTV.setText(String.valueOf(DateUtils.getAgeByBirthday(user.getBirthday())));
            if(1 == user.getGender()){
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
            }else {
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
            }

            // Both the VIP status and the show_vip flag must hold for the highlight; otherwise the
            // text colour is reset, because recycled rows keep the old state.
            if(user.isVip() && user.show_vip){
                userHolder.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                userHolder.vipIV.setVisibility(View.VISIBLE);
            }else {
                userHolder.vipIV.setVisibility(View.GONE);
                userHolder.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
            }

            userHolder.schoolTV.setText(user.getSchoolName());
            userHolder.visitTimeTV.setText(DateUtils.getDisplayTime(user.interviewee_time));
            userHolder.visitTimesCountTV.setVisibility(View.VISIBLE);
            userHolder.visitTimesCountTV.setText(user.visits_count + "次");

            // These sections are hidden or shown the same way on every bind, which fixes the row
            // to the visitor layout.
            userHolder.singleIV.setVisibility(View.GONE);
            userHolder.subIconInfoLL.setVisibility(View.GONE);
            userHolder.subInfo2LL.setVisibility(View.GONE);
            userHolder.subInfo3LL.setVisibility(View.GONE);
            userHolder.subInfo4LL.setVisibility(View.VISIBLE);

        }else if(holder instanceof ProgHolder){
            // Once the end is reached, the footer shows only text. The text reports an empty list,
            // or else an end message that differs for VIP and non-VIP users.
            if(isEnd){
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                if(!SummerApplication.getInstance().getCurrentUser().isVip()){
                    if(users == null || users.size() == 0){
                        ((ProgHolder) holder).tv.setText("还没有访客～");
                    }else {
                        ((ProgHolder) holder).tv.setText("成为夏星人解锁全部访客");
                    }
                }else {
                    if(users == null || users.size() == 0){
                        ((ProgHolder) holder).tv.setText("还没有访客～");
                    }else {
                        ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    }
                }
            }else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                // With an empty list the bar's visibility is left untouched and the text stays
                // hidden.
                if(users != null && users.size() > 0){
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                }

            }
        }
    }

    /**
     * True for a non-VIP current user with at least one visitor in the list.
     */
    private boolean isShowMaSaiKe(){
        return !SummerApplication.getInstance().getCurrentUser().isVip() && users != null && users.size() > 0;
    }

    /**
     * Stores the URL as a view tag and skips the load when the tag already holds the same URL, so
     * a rebind with unchanged data does not reload the image.
     */
    private void loadImageIfDataChanged(ImageView iv, String url){
        if(!TextUtils.isEmpty(url)){
            String indexTag = (String) iv.getTag(R.id.indexTag);
            if(TextUtils.isEmpty(indexTag) || !indexTag.equals(url)){
                iv.setTag(R.id.indexTag, url);
                ImageUtils.loadRoundedCorners(iv.getContext(), iv, Uri.parse(url), DensityUtil.dip2px(iv.getContext(), 4f));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is always reserved for the footer, so a null or empty list still shows
        // one footer row.
        return users == null ? 1 : users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, getItemCount() - 1, is the footer; for 3 users positions 0 to 2
        // are user rows and 3 is the footer.
        return position < getItemCount() - 1 ? view_item : view_prog;
    }

    public void setLoadMoreListener(LoadMoreListener listener){
        loadMoreListener = listener;
    }

    /**
     * Must be called after each load finishes. Until then the scroll listener never fires again,
     * and passing true stops loading for good.
     */
    public void setLoaded(boolean isEnd){
        isLoading = false;
        this.isEnd = isEnd;
    }

    /**
     * Fields are filled by the generated ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public static class UserHolder extends RecyclerView.ViewHolder{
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

        public UserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's bar and text. view keeps the root view as passed in.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder{
        ProgressBar pb;
        TextView tv;
        View view;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * load is called at most once per page, while isLoading is false; the caller ends the wait
     * with setLoaded.
     */
    public interface LoadMoreListener {
        public void load();
    }

    public interface ItemClickedListener {
        public void onItemClicked(User user);
    }

    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

}
