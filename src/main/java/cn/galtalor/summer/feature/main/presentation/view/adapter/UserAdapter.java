/*
 * Turns a list of users into RecyclerView rows of several kinds: an optional header at position 0,
 * a fixed 24-hour row at position 3, an optional recommended-users row at a chosen position, one
 * row per user, and a last row that shows a spinner or end text. The superclass is asked first in
 * getItemViewType, onCreateViewHolder, getItemCount and the position-to-index mapping, so its own
 * rows sit on top of these. getItemCount, getItemViewType and getItemIndex must agree on where the
 * extra rows are, or user rows bind the wrong user. A scroll listener asks a LoadMoreListener for
 * more data near the end, and setLoaded re-arms it.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.view.SummerRecyclerView;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.view.CurrentSituationActivity;
import cn.galtalor.summer.feature.main.presentation.view.nearby.ChildNearbyFragment;
import cn.galtalor.summer.feature.maprecent.RecentUsersMapActivity;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTips;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserAdapter extends RecommendAdapter {

    /**
     * Row type ids returned by getItemViewType and switched on in onCreateViewHolder; any type the
     * superclass claims is handled by it before these are checked.
     */
    private static final int view_item = 0; //普通itemview
    private static final int view_prog = 1; //进度条 itemview
    private static final int view_header = 2; //顶部类型 itemview
    private static final int view_recommend_users = 3; //推荐同乡 itemview
    private static final int view_recent_users = 4; //24小时用户
    /**
     * Fixed adapter position of the 24-hour row, counted with the header. With the header shown,
     * positions 0..3 are header, user, user, 24-hour row. Without it, they are user, user, user,
     * 24-hour row.
     */
    private static final int RECENT_USERS_INDEX = 3;

    private ChildNearbyFragment fm;
    private List<DiscoveryMenu> topEntries;
    private String extraTag;
    /**
     * Set by the scroll listener just before load() and cleared only by setLoaded, so one page
     * request is in flight at a time.
     */
    private boolean isLoading = false;
    /**
     * A load starts once the last visible position is within this many rows of the item count.
     */
    private int threshhold = 5;
    List<User> users;
    List<User> recommendUsers;
    RecyclerView mRecyclerView;


    LoadMoreListener loadMoreListener;
    ItemClickedListener itemClickedListener;
    ItemResetClickedListener itemResetClickedListener;
    private boolean inSearchList;
    /**
     * Set through setLoaded; stops further loads and switches the last row from spinner to end
     * text.
     */
    private boolean isEnd = false;
    private boolean hideEndText = false;
    /**
     * Position of the recommended-users row; -1 means no such row.
     */
    private int recommendUsersIndex = -1;
    private int type = 0;
    private boolean showHeader = false;
    private boolean showRecentUsers = false;
    /**
     * No load is requested until the total row count (extra rows included) reaches this value, so
     * a first page shorter than the limit never triggers paging. For example, with 15 rows and
     * limit 20 it never loads.
     */
    private int limit = 20;

    private MapNearbyTips tips;



    /**
     * Only position 0 is refreshed, which is where the header row sits when showHeader is set.
     */
    public void setTopEntriesData(List<DiscoveryMenu> topEntries) {
        this.topEntries = topEntries;
        this.notifyItemChanged(0);
    }

    /**
     * The RecyclerView must already have a LinearLayoutManager attached, because it is cast here
     * and used on every scroll. The current user is read once and kept in me for the distance
     * text.
     */
    public UserAdapter(List<User> users, RecyclerView mRecyclerView, boolean inSearchList){
        this.users = users;
        this.mRecyclerView = mRecyclerView;
        this.inSearchList = inSearchList;
        me = SummerApplication.getInstance().getCurrentUser();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: limit 20 and threshhold 5, with 21 rows and last visible position 16.
                // Then 21 >= 20 and 21 <= 16 + 5, so a load is requested.
                boolean shouldLoad = totalItemCount >= limit && totalItemCount <= (lastVisibleItem + threshhold);
                if (!isEnd && !isLoading && shouldLoad) {
                    // The flag is raised before the callback so that scroll events arriving while
                    // the page loads do not request it again.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    public void setHideEndText(boolean hideEndText) {
        this.hideEndText = hideEndText;
    }

    /**
     * Rebinds everything only when the index actually changes. Once any index >= 0 is set,
     * recommendUsers must be non-null, because the count, type and index code all call size() on
     * it.
     */
    public void showRecommendUsersAt(int index){
        if(recommendUsersIndex != index){
            recommendUsersIndex = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify; the new list shows on the next refresh.
     */
    public void setRecommendUsers(List<User> recommendUsers){
        this.recommendUsers = recommendUsers;
    }

    /**
     * setType, setShowHeader, setShowRecentUsers and setLimit only store their value. A change to
     * the row layout needs a notify from the caller before it shows.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowRecentUsers(boolean showRecentUsers) {
        this.showRecentUsers = showRecentUsers;
    }

    public void setMapTips(MapNearbyTips mapTips) {
        this.tips = mapTips;
        notifyDataSetChanged();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * The header row takes its Context from fm, so this constructor must be used whenever
     * showHeader is set.
     */
    public UserAdapter(ChildNearbyFragment fm, List<User> users, RecyclerView mRecyclerView){
        this(users, mRecyclerView);
        this.fm = fm;
    }

    public UserAdapter(List<User> users, RecyclerView mRecyclerView){
        this(users, mRecyclerView, false);
    }

    /**
     * The superclass gets the first chance to build a holder. An unknown type that it also ignores
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = super.onCreateViewHolder(parent, viewType);
        if(vh != null){
            return vh;
        }
        if(viewType == view_item) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_user_item_view, parent, false);
            vh = new UserHolder(v);
        } else if(viewType == view_prog){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
            vh = new ProgHolder(v);
        } else if(viewType == view_header){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_top_entry, parent, false);
            vh = new TopEntryHolder(v);
        } else if(viewType == view_recommend_users){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_recommend_user_item_view, parent, false);
            vh = new RecommendUserHolder(v);
        } else if(viewType == view_recent_users){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_reccent_user_item_view, parent, false);
            vh = new RecentUserHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder instanceof UserHolder){
            // The position is mapped to an index into users, skipping the header, 24-hour,
            // recommended and superclass rows.
            final int index = getItemIndex(position);
            final UserHolder userHolder = (UserHolder) holder;
            final User user = users.get(index);
            // The listener captures this bind's user, so a recycled row reports the user it
            // currently shows.
            userHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickedListener != null) {
                        itemClickedListener.onItemClicked(user);
                    }
                }
            });
            // Anonymous visitors show a fixed label and drawable instead of their own name and
            // avatar.
            if (user.anonymous_visit) {
                userHolder.nicknameTV.setText("隐身用户访问");
                userHolder.avatarIV.setImageResource(R.drawable.anonymous);
            } else {
                if (!TextUtils.isEmpty(user.user_alias)) {
                    userHolder.nicknameTV.setText(user.user_alias);
                } else {
                    userHolder.nicknameTV.setText(user.getNickname());
                }
                // A fixed query suffix is appended to the avatar URL. An empty URL clears the
                // image so a recycled row does not keep the previous user's avatar.
                if (!TextUtils.isEmpty(user.getAvatar())) {
                    ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));

                } else {
                    userHolder.avatarIV.setImageDrawable(null);
                }
            }

            // Each indicator sets both its visible and its gone state, because holders are reused
            // across users and would otherwise keep the old state.
            if(user.last_video_activity != null && !TextUtils.isEmpty(user.last_video_activity.url)){
                userHolder.videoTrendsIV.setVisibility(View.VISIBLE);
            }else{
                userHolder.videoTrendsIV.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.avatar_icon)) {
                userHolder.avatarTagIV.setVisibility(View.VISIBLE);
                ImageUtils.load(userHolder.itemView.getContext(), userHolder.avatarTagIV, Uri.parse(user.avatar_icon + "?imageView2/1/w/150/h/150"));
            } else {
                userHolder.avatarTagIV.setVisibility(View.GONE);
            }
            // A gender of 1 gets the male symbol and background; any other value, 0 included, gets
            // the female ones. For example, gender 1 and age 25 give "♂25".
            int age = DateUtils.getAgeByBirthday(user.getBirthday());
            String ageStr;
            if (1 == user.getGender()) {
                ageStr = "♂" + age;
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
            } else {
                ageStr = "♀" + age;
                userHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
            }
            userHolder.ageTV.setText(ageStr);

            // The owner tag shows only when the user is an owner and setExtraTag supplied
            // non-empty text.
            if (user.isOwner() && !TextUtils.isEmpty(extraTag)) {
                userHolder.ownerTV.setText(extraTag);
                userHolder.ownerTV.setVisibility(View.VISIBLE);
            } else {
                userHolder.ownerTV.setVisibility(View.GONE);
            }

            if(user.same_city){
                userHolder.villageTV.setVisibility(View.VISIBLE);
            }else{
                userHolder.villageTV.setVisibility(View.GONE);
            }
            if(user.has_photo){
                userHolder.photoWallIV.setVisibility(View.VISIBLE);
            }else{
                userHolder.photoWallIV.setVisibility(View.GONE);
            }

            if(user.has_radio){
                userHolder.karaokeIV.setVisibility(View.VISIBLE);
            }else{
                userHolder.karaokeIV.setVisibility(View.GONE);
            }

            if(user.has_activities){
                userHolder.activityIV.setVisibility(View.VISIBLE);
            }else{
                userHolder.activityIV.setVisibility(View.GONE);
            }

            // The name color is set in both branches, because a recycled row would otherwise keep
            // the VIP color.
            if (user.isVip() && user.show_vip) {
                userHolder.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                userHolder.vipIV.setVisibility(View.VISIBLE);
            } else {
                userHolder.vipIV.setVisibility(View.GONE);
                userHolder.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
            }
            userHolder.schoolTV.setText(user.getSchoolName());

            // A current-situation text, when present, replaces the bio and is shown with a prefix.
            if (!TextUtils.isEmpty(user.getCurrent_situation_content())) {
                userHolder.bioTV.setText("此刻：" + user.getCurrent_situation_content());
            } else {
                userHolder.bioTV.setText(user.getBio());
            }

            if (type == CommonUsersListActivity.TYPE_CURRENT_SITUATION) {
                userHolder.currentSituationAtTv.setVisibility(View.VISIBLE);
                userHolder.currentSituationAtTv.setText(DateUtils.getDisplayTime(user.current_situation_at));
            } else {
                userHolder.currentSituationAtTv.setVisibility(View.GONE);
            }

            // The visit and like lists swap the distance rows for the visit/like rows (subInfo4LL).
            // All other types show the distance from me to this user.
            if (type != CommonUsersListActivity.TYPE_VISITOR && type != CommonUsersListActivity.TYPE_INTERVIEWEES && type != CommonUsersListActivity.TYPE_LIKE_ME && type != CommonUsersListActivity.TYPE_MY_LIKES) {
                userHolder.subInfo2LL.setVisibility(View.VISIBLE);
                userHolder.subInfo3LL.setVisibility(View.VISIBLE);
                userHolder.subInfo4LL.setVisibility(View.GONE);
                userHolder.subIconInfoLL.setVisibility(View.VISIBLE);

                // The distance is measured from me, the user captured at construction, so it does
                // not follow later location changes of the current user.
                String distance = Distance.getDistance(me.getLng(), me.getLat(), user.getLng(), user.getLat());
                userHolder.distanceTV.setText(distance);
            } else {
                //求爱或被访问
                if (!TextUtils.isEmpty(user.interviewee_time)) {
                    userHolder.visitTimeTV.setText(DateUtils.getDisplayTime(user.interviewee_time));
                    userHolder.visitTimesCountTV.setVisibility(View.VISIBLE);

                    // visits_count is a string parsed here, so a non-numeric value throws
                    // NumberFormatException. For example, "3" shows the reset link and "1" hides
                    // it.
                    if (!TextUtils.isEmpty(user.visits_count) && Integer.parseInt(user.visits_count) > 1) {
                        userHolder.visitTimesCountResetTV.setVisibility(View.VISIBLE);
                        userHolder.visitTimesCountResetTV.setOnClickListener(v -> {
                            if (itemResetClickedListener != null) {
                                itemResetClickedListener.onItemResetClicked(user);
                            }
                        });
                    } else {
                        userHolder.visitTimesCountResetTV.setVisibility(View.GONE);
                    }

                } else if (!TextUtils.isEmpty(user.love_at)) {
                    userHolder.visitTimeTV.setText("喜欢时间：" + DateUtils.getDisplayTime(user.love_at));
                    userHolder.visitTimesCountTV.setVisibility(View.GONE);
                    userHolder.visitTimesCountResetTV.setVisibility(View.GONE);
                }

                // The count text is written in every visit or like case; the branches above only
                // decide whether it is visible.
                userHolder.visitTimesCountTV.setText(user.visits_count + "次");
                userHolder.subIconInfoLL.setVisibility(View.GONE);
                userHolder.subInfo2LL.setVisibility(View.GONE);
                userHolder.subInfo3LL.setVisibility(View.GONE);
                userHolder.subInfo4LL.setVisibility(View.VISIBLE);
            }
        } else if(holder instanceof ProgHolder){
            // At the end, the spinner is hidden and a text explains why. A search list with no
            // users gets its own message.
            if (isEnd) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
                if(inSearchList && users.size() == 0){
                    progHolder.tv.setText("没有搜到这个人或尚未审核通过");
                }else {
                    progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                }
                // With hideEndText set, the end row shows neither spinner nor text.
                if(hideEndText) {
                    progHolder.tv.setVisibility(View.GONE);
                }else{
                    progHolder.tv.setVisibility(View.VISIBLE);
                }
            } else {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                // The spinner is only turned on when there are users. With an empty list the
                // spinner's visibility is left as it was.
                if (users != null && users.size() > 0) {
                    progHolder.pb.setVisibility(View.VISIBLE);
                    progHolder.pb.setIndeterminate(true);
                }
            }
        }else if(holder instanceof TopEntryHolder){
            TopEntryHolder topEntryHolder = (TopEntryHolder) holder;
            // A new horizontal layout manager and child adapter are built on every bind of the
            // header, reading topEntries as they are then.
            LinearLayoutManager llm = new LinearLayoutManager(fm.getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            topEntryHolder.recyclerView.setLayoutManager(llm);
            UserTopItemAdapter adapter = new UserTopItemAdapter(fm.getContext(), topEntries);
            topEntryHolder.recyclerView.setAdapter(adapter);

        } else if(holder instanceof RecommendUserHolder){
            RecommendUserHolder recommendHolder = (RecommendUserHolder) holder;
            // All three avatars are reset to INVISIBLE, which keeps their space in the layout,
            // before up to three of them are shown. This clears the avatars left by a previous
            // bind.
            recommendHolder.avatar1.setVisibility(View.INVISIBLE);
            recommendHolder.avatar2.setVisibility(View.INVISIBLE);
            recommendHolder.avatar3.setVisibility(View.INVISIBLE);
            //加个字符串判断吧 为""出错不加载图片
            if(recommendUsers.size() > 0 && !TextUtils.isEmpty(recommendUsers.get(0).getAvatar())) {
                recommendHolder.avatar1.setVisibility(View.VISIBLE);
                ImageUtils.load(recommendHolder.itemView.getContext(), recommendHolder.avatar1, Uri.parse(recommendUsers.get(0).getAvatar() + "?imageView2/1/w/150/h/150"));
            }
            if(recommendUsers.size() > 1 && !TextUtils.isEmpty(recommendUsers.get(1).getAvatar())) {
                recommendHolder.avatar2.setVisibility(View.VISIBLE);
                ImageUtils.load(recommendHolder.itemView.getContext(), recommendHolder.avatar2, Uri.parse(recommendUsers.get(1).getAvatar() + "?imageView2/1/w/150/h/150"));
            }
            if(recommendUsers.size() > 2 && !TextUtils.isEmpty(recommendUsers.get(2).getAvatar())) {
                recommendHolder.avatar3.setVisibility(View.VISIBLE);
                ImageUtils.load(recommendHolder.itemView.getContext(), recommendHolder.avatar3, Uri.parse(recommendUsers.get(2).getAvatar() + "?imageView2/1/w/150/h/150"));
            }
            // A tap opens the fellow-townsfolk list and logs an event.
            recommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUsersListActivity.startNearbyFellowVillager(v.getContext(), "附近同乡");
                    ThrdStatisticsAPI.submitLog("ev_nearby_sime_hometown");
                }
            });
        } else if(holder instanceof RecentUserHolder) {
            RecentUserHolder recentHolder = (RecentUserHolder) holder;

            // The description is one of two fixed HTML strings, chosen by the current user's
            // gender: 1, or anything else. Each shows a fixed highlighted count.
            if (SummerApplication.getInstance().getCurrentUser().getGender() == 1) {
                recentHolder.descTV.setText(Html.fromHtml("附近有<font color='#fec43a'>99+</font>小姐姐已签到"));
            } else {
                recentHolder.descTV.setText(Html.fromHtml("附近有<font color='#fec43a'>99+</font>小哥哥已签到"));
            }

            recentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ThrdStatisticsAPI.submitLog("ev_click_home_to_24h_sign");

                    User user = SummerApplication.getInstance().getCurrentUser();
                    // The first event is logged even when no user is signed in; the second is
                    // logged only after this check passes.
                    if (user == null) {
                        return;
                    }

                    ThrdStatisticsAPI.submitLog("ev_click_24h_sign_alert_sure");

                    // A user who has checked in is sent to the map or the list, depending on the
                    // map_switch config. Otherwise they are sent to the screen for posting a
                    // current situation.
                    if(user.has_current_situation){

                        if(SummerKeeper.readConfig().map_switch) {
                            RecentUsersMapActivity.startSelf(v.getContext());
                        }else{
                            CommonUsersListActivity.startNearbyTravel24h(v.getContext(), "current_situation", "24h内签到的人");
                        }
                    }else{
                        CurrentSituationActivity.show(v.getContext());
                    }

                }
            });
        }


    }

    User me;

    /**
     * Loads a rounded image (4 dp radius, converted to pixels) only when the URL differs from the
     * one stored in the view's tag. Repeated binds of the same URL then skip the reload. An empty
     * URL returns at once and leaves the old image in place.
     */
    private void loadImageIfDataChanged(ImageView iv, String imageUrl){
        if(TextUtils.isEmpty(imageUrl)){
            return;
        }
        String currentIndex = (String) iv.getTag(R.id.indexTag);
        if(!TextUtils.isEmpty(currentIndex) && currentIndex.equals(imageUrl)){
            return;
        }
        iv.setTag(R.id.indexTag, imageUrl);
        ImageUtils.loadRoundedCorners(iv.getContext(), iv, Uri.parse(imageUrl), DensityUtil.dip2px(iv.getContext(), 4));
    }

    /**
     * Example: header shown, 24-hour row on, recommended row at 6 with a non-empty list. For
     * position 7: the header makes it 6, being at or after 3 makes it 5, being at or after 6 makes
     * it 4. The superclass then adjusts for its own rows, so position 7 is users.get(4).
     */
    private int getItemIndex(int position){
        int index;
        if(showHeader){
            index = position - 1;
        } else {
            index = position;
        }
        if (showRecentUsers && position >= RECENT_USERS_INDEX) {
            index--;
        }
        if(recommendUsersIndex >= 0 && recommendUsers.size() > 0 && position >= recommendUsersIndex){
            index--;
        }
        index = super.calculateIndexWithRecommend(index, position);
        return index;
    }

    /**
     * Example: 2 users with header and 24-hour row on. The count starts at 1 + 2 + 1 = 4, and
     * since 3 < 4 it becomes 5: header, user, user, 24-hour row, last row. With one user the count
     * is 3, so 3 < 3 fails and no 24-hour row is added.
     */
    @Override
    public int getItemCount() {
        int itemSize = 1; //最后有一个loading
        if(users != null){
            itemSize += users.size();
        }
        if(showHeader){
            itemSize += 1;//有header
        }
        if(showRecentUsers && RECENT_USERS_INDEX < itemSize) {
            itemSize += 1;
        }
        // This check uses the count after the 24-hour row was added, so the recommended row can
        // only sit inside the current range.
        if(recommendUsersIndex >= 0 && recommendUsersIndex < itemSize && recommendUsers.size() > 0){
            itemSize += 1;
        }
        return super.calculateItemCountWithRecommend(itemSize);
    }

    @Override
    public int getItemViewType(int position) {
        // A non-negative type from the superclass wins over every check below.
        int viewType = super.getItemViewTypeWithRecommend(position);
        if(viewType >= 0){
            return viewType;
        }

        // The checks run in order; a position that none of the extra rows claims is a user row
        // unless it is the last position, which is always the spinner/end row.
        if(position == 0 && showHeader){
            return view_header;
        }
        if (position == RECENT_USERS_INDEX && showRecentUsers) {
            return view_recent_users;
        }
        if(recommendUsersIndex >= 0 && recommendUsers.size() > 0 && position == recommendUsersIndex){
            return view_recommend_users;
        }
        if(position < getItemCount() - 1){
            return view_item;
        }
        return view_prog;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after every load() call, or isLoading stays set and no further page is ever
     * requested. This does not notify, so the end text shows the next time the last row is bound.
     */
    public void setLoaded(boolean isEnd) {
        this.isLoading = false;
        this.isEnd = isEnd;
    }

    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }
    public void setItemResetClickedListener(ItemResetClickedListener itemResetClickedListener) {
        this.itemResetClickedListener = itemResetClickedListener;
    }

    /**
     * Each annotated field is filled from the inflated layout, which must contain all of these
     * ids.
     */
    public static class UserHolder extends RecyclerView.ViewHolder{
        public UserHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;

        @BindView(R.id.avatar_vip_tag_iv)
        ImageView avatarTagIV;

        @BindView(R.id.karaoke_iv)
        ImageView karaokeIV;

        @BindView(R.id.photo_wall_iv)
        ImageView photoWallIV;

        @BindView(R.id.activity_iv)
        ImageView activityIV;

        @BindView(R.id.nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.vip_flag)
        View vipIV;
        @BindView(R.id.village_tag)
        TextView villageTV;
        @BindView(R.id.owner_tag)
        TextView ownerTV;
        @BindView(R.id.current_situation_at_tv)
        TextView currentSituationAtTv;
        //距离
        @BindView(R.id.distance_tv)
        TextView distanceTV;
        //身份
        @BindView(R.id.school_tv)
        TextView schoolTV;
        //性别和年龄
        @BindView(R.id.age_tv)
        TextView ageTV;
        //简介
        @BindView(R.id.bio_tv)
        TextView bioTV;
        //距离图标
        @BindView(R.id.distance_bg_ll)
        View subIconInfoLL;

        @BindView(R.id.subinfo_2_ll)
        View subInfo2LL;
        @BindView(R.id.visit_time_tv)
        TextView visitTimeTV;
        @BindView(R.id.visits_count_reset_tv)
        TextView visitTimesCountResetTV;
        @BindView(R.id.visits_count_tv)
        TextView visitTimesCountTV;
        @BindView(R.id.subinfo_3_ll)
        View subInfo3LL;
        @BindView(R.id.subinfo_4_ll)
        View subInfo4LL;
        @BindView(R.id.subinfo_1_ll)
        View subInfo1LL;
        @BindView(R.id.video_trends_iv)
        ImageView videoTrendsIV;

    }

    /**
     * Holder for the last row; the constructor fills pb and tv from the layout.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;
        public ProgHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Holder for the header row, whose inner list of top entries is set up in onBindViewHolder.
     */
    public static class TopEntryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_entries_recycler_view)
        SummerRecyclerView recyclerView;

        public TopEntryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The label text is set once when the holder is built, and binding only touches the three
     * avatars.
     */
    public static class RecommendUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_avatar1)
        CircleImageView avatar1;
        @BindView(R.id.recommend_avatar2)
        CircleImageView avatar2;
        @BindView(R.id.recommend_avatar3)
        CircleImageView avatar3;
        @BindView(R.id.label_tv)
        TextView labelTV;

        public RecommendUserHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            labelTV.setText("附近同乡");
        }
    }

    /**
     * Called from the scroll listener while isLoading is set; the implementer must call setLoaded
     * when the page is done.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Receives the user captured at the last bind of the tapped row.
     */
    public interface ItemClickedListener {
        void onItemClicked(User user);
    }
    /**
     * Fired from the reset link, which shows only in visit or like lists when visits_count is
     * above 1.
     */
    public interface ItemResetClickedListener {
        void onItemResetClicked(User user);
    }

    /**
     * Binding only writes descTV and the click listener; the avatar and label keep what the layout
     * gives them.
     */
    public static class RecentUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.label_tv)
        TextView labelTV;
        @BindView(R.id.desc_tv)
        TextView descTV;

        public RecentUserHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
