/*
 * Shows a paged feed of campus topics in a RecyclerView. The feed can carry one header (a diary
 * strip, a followed-groups strip or a banner), chosen from the fragment arguments, and the adapter
 * can also mix in recommended users, recommendations and ads. initView must run before any load:
 * it builds the adapter, the header and the listeners, and registers with EventBus. lazyLoad,
 * pull-to-refresh, goTop and the sort button all lead to onRefresh, which resets the since/offset
 * cursor and asks for the first page. getActivities builds each request, and onActivitiesGeted
 * merges the page into commonTopicList and moves the cursor forward for the adapter's load-more
 * callback. Vote, favourite, delete and privacy actions call a use case and patch the shared list
 * item; report only shows a toast.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.RecommendManager;
import cn.galtalor.summer.common.domain.GetRecommendUserReq;
import cn.galtalor.summer.common.domain.GetRecommendUsersUseCase;
import cn.galtalor.summer.common.event.PublishEvent;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.common.view.ActivityBannerHeaderHolder;
import cn.galtalor.summer.common.view.ActivityDiaryHeaderHolder;
import cn.galtalor.summer.common.view.ActivityHobbyGroupHeaderHolder;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.CanclePrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetDiscoveryMenusUseCase;
import cn.galtalor.summer.feature.main.domain.GetHasLimitedActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopDiaryUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserFollowingInterestGroupsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.model.HobbyGroupUpdateFollowedStatesEvent;
import cn.galtalor.summer.feature.main.presentation.model.UpdateFollowActivityUnReadDotEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainCampusFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.hyphenate.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the adapter's click, privacy and load-more listener and as the swipe layout's refresh
 * listener, so nearly every user action on the list is handled by a method of this class.
 */
public class ActivityFragment extends LazyLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, CommonTopicAdapter.OnItemClickListener, GoTopAndRefreshFragment, CommonTopicAdapter.OnItemPrivacyListener {

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View publishFab;
    ImageView mGotTopFab;
    View mSortFloatingBtn;
    TextView mSortFloatingTV;
    CommonTopicAdapter commonTopicAdapter;
    /**
     * Backing list shared with CommonTopicAdapter; it is cleared and appended in place, never
     * replaced, so the adapter always sees the current contents.
     */
    List<CommonTopic> commonTopicList = new ArrayList<>();
    View loadEmptyRL;
    ImageView loadEmptyIV;
    TextView loadEmptyTV;
    /**
     * Paging cursor: created_at of the last topic of the most recent non-empty page, or null after
     * a refresh.
     */
    private String since;
    /**
     * Number of topics loaded so far, recomputed from commonTopicList.size() after each page and
     * each delete; it is the offset of the next load-more request.
     */
    private int offset;
    /**
     * Either "time" or "top"; initView picks the starting value and onSortFloatingBtnClicked
     * toggles it.
     */
    private String sortKey = "time";
    /**
     * Feed variant taken from the arguments ("global", "hobby", "top", "relationship", "nearby" or
     * none); it decides the header, the request filter and the statistics event names.
     */
    private String filter;
    private boolean haveBanner = false;
    private ShareBBSManager shareManager;
    private ActivityBannerHeaderHolder activityBannerHeaderHolder;
    private ActivityHobbyGroupHeaderHolder activityHobbyGroupHeaderHolder;
    private ActivityDiaryHeaderHolder activityDiaryHeaderHolder;
    /**
     * Offset for the diary header's own pages of 10, kept separately from the topic offset.
     */
    private int diaryOffset;
    /**
     * Set by HobbyGroupUpdateFollowedStatesEvent and consumed the next time the fragment becomes
     * visible.
     */
    private boolean needResumeRefreshAddedHobbyGroups = false;
    /**
     * Created lazily by refreshRecommendIfNeeded and handed to the adapter once;
     * refreshRecommendUsers refills this same instance.
     */
    private List<User> recommendUsers;
    /**
     * Direction flag and last first-visible position, both updated only by getScollYDistance.
     */
    private boolean scrollDown = true;
    private int lastPosition = 0;
    private String school_id;

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        // Logs an appear or disappear page event whose name depends on filter; scroll_page_num
        // carries offset, which is the count of loaded topics, not a page number.
        super.onVisibilityChangedToUser(isVisibleToUser);
        HashMap<String, String> params = new HashMap<>();
        params.put("scroll_page_num", String.valueOf(offset));
        if (isVisibleToUser) {
            if ("relationship".equals(filter)) {
                ThrdStatisticsAPI.submitLog("pv_in_school_followed_visible", params);
            } else if ("global".equals(filter)) {
                ThrdStatisticsAPI.submitLog("pv_in_school_recommend_visible", params);
            } else {
                ThrdStatisticsAPI.submitLog("pv_in_school_visible", params);
            }
            // A followed-group change seen while hidden triggers one refresh on return, but only
            // while fewer than 20 topics are loaded; a longer list is left as it is and the flag
            // is still cleared.
            if (needResumeRefreshAddedHobbyGroups) {
                needResumeRefreshAddedHobbyGroups = false;
                if (commonTopicList == null || commonTopicList.size() < 20) {
                    onRefresh();
                }
            }
        }else {
            if ("relationship".equals(filter)) {
                ThrdStatisticsAPI.submitLog("pv_in_school_followed_disapper", params);
            } else if ("global".equals(filter)) {
                ThrdStatisticsAPI.submitLog("pv_in_school_recommend_disapper", params);
            } else {
                ThrdStatisticsAPI.submitLog("pv_in_school_disapper", params);
            }
        }

    }

    /**
     * Builds the statistics map for one topic; when the topic has no user, only dynamic_id and
     * dynamic_type are filled.
     */
    public static HashMap<String, String> getCommonStatParams(CommonTopic commonTopic) {
        HashMap<String, String> params = new HashMap<>();
        if (commonTopic.getUser()!= null) {
            params.put("create_user_id", commonTopic.getUser().getId());
            params.put("create_school_id", commonTopic.getUser().getSchool().getId());
        }
        params.put("dynamic_id", commonTopic.getId());
        params.put("dynamic_type", "in_school");
        return params;
    }

    /**
     * Linear search of the loaded topics by id; returns null when the id is not among them, for
     * example after a refresh has dropped it.
     */
    public HashMap<String, String> getCommonStatParams(String activityID) {
        for(CommonTopic activity : commonTopicList) {
            if (activity.getId().equals(activityID)) {
                return getCommonStatParams(activity);
            }
        }
        return null;
    }

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Every argument-driven setting, including the empty-state text and the 300dp top margin
        // of the empty image, applies only when arguments were supplied; otherwise filter stays
        // null and haveBanner false.
        if (getArguments() != null) {
            filter = getArguments().getString("filter");
            haveBanner = getArguments().getBoolean("have_banner", false);
            loadEmptyIV.setImageResource(R.drawable.image_campuis_empty_default);
            if ("hobby".equals(filter)) {
                loadEmptyTV.setText("快去加入有趣的小组\n认识更多新同学吧~");
            } else {
                loadEmptyTV.setText("快去发布有趣的动态\n认识更多新同学吧~");
            }
            LinearLayout.LayoutParams lp =  (LinearLayout.LayoutParams) loadEmptyIV.getLayoutParams();
            lp.topMargin = DensityUtil.dip2px(getContext(), 300.0F);
            loadEmptyIV.setLayoutParams(lp);

            school_id = getArguments().getString("school_id");
        }

        // Inside MainActivity the empty-state container is pulled up by 80dp.
        if (getActivity() instanceof MainActivity) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) loadEmptyRL.getLayoutParams();
            flp.topMargin = UnitUtils.dip2px(-80.0F);
            loadEmptyRL.setLayoutParams(flp);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonTopicAdapter = new CommonTopicAdapter(this, mRecyclerView, commonTopicList, true, true, true);
        // At most one header is installed, checked in order: "global" gets the diary header,
        // "hobby" or "top" gets the followed-groups header, and any other filter gets the banner
        // only when have_banner was true.
        if ("global".equals(filter)) {
            activityDiaryHeaderHolder = new ActivityDiaryHeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_diary_header, mRecyclerView,false), 0);
            // Only the global feed fetches the limited-activities flag here; a PublishEvent can
            // trigger it again later.
            getHasLimitedActivities();
            activityDiaryHeaderHolder.setLoadMoreListener(new ActivityDiaryHeaderHolder.LoadMoreListener() {
                @Override
                public void load() {
                    // Loading more diaries appends a page (isRefresh false) instead of restarting
                    // from offset 0.
                    refreshMyHobbyGroupIfNeeded(false);
                }
            });
            commonTopicAdapter.setHeaderView(activityDiaryHeaderHolder);
        } else if ("hobby".equals(filter) || "top".equals(filter)) {
            activityHobbyGroupHeaderHolder = new ActivityHobbyGroupHeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hobby_group_header, mRecyclerView,false), 0);
            commonTopicAdapter.setHeaderView(activityHobbyGroupHeaderHolder);
            commonTopicAdapter.setNoMoreText("加入更多小组，发现更多有趣内容");
        } else if (haveBanner) {
            activityBannerHeaderHolder = new ActivityBannerHeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_activity_banner_header, mRecyclerView, false));
            commonTopicAdapter.setHeaderView(activityBannerHeaderHolder);
        }
        commonTopicAdapter.setOnItemClickListener(this);
        commonTopicAdapter.setOnItemPrivacyListener(this);
        mRecyclerView.setAdapter(commonTopicAdapter);
        // Each load-more makes sure recommended users exist, requests the next page using the
        // current since and offset cursor, and asks the adapter for ads at that offset.
        commonTopicAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                refreshRecommendIfNeeded(false);
                getActivities(since, Const.default_limit, offset, sortKey);
                commonTopicAdapter.refreshAdIfNeeded(Const.default_limit, offset);
            }

        });
        // Ad size is passed in density-independent units: the width is screen width divided by
        // density and the height is 0.75733334 of that. With a width of 1080 and a density of 3
        // this gives 360 by 272.
        commonTopicAdapter.setAdInfo("YOUR_AD_APP_ID", "YOUR_AD_SLOT_ID", (int)(ToolUtils.getScreenWidth() / ToolUtils.getDensity()),  (int)(ToolUtils.getScreenWidth() * 0.75733334F / ToolUtils.getDensity()));
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        if (getContext() instanceof MainActivity) {
            publishFab.setVisibility(View.INVISIBLE);
        } else {
            publishFab.setVisibility(View.INVISIBLE);
        }

        mSortFloatingTV.setText("最新");
        // The "top" feed starts sorted by popularity with a matching label; every other feed
        // starts by time.
        if("top".equals(filter)){
            mSortFloatingTV.setText("热门");
            sortKey = "top";
        } else {
            sortKey = "time";
        }
        loadEmptyRL.setVisibility(View.GONE);
        // Registration pairs with the unregister in onDestroy; the onEventMainThread methods below
        // receive events only in between.
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the server whether the user has limited activities and passes the flag to the diary
     * header. The null check matters because this also runs from PublishEvent on feeds that have
     * no diary header.
     */
    private void getHasLimitedActivities() {
        GetHasLimitedActivitiesUseCase getHasLimitedActivitiesUseCase = new GetHasLimitedActivitiesUseCase(new UsersRepo());
        getHasLimitedActivitiesUseCase.execute(new GetUserActivitiesReq(), new UseCase.UseCaseCallback<DiaryBean>() {
            @Override
            public void onSuccess(DiaryBean result) {
                if (activityDiaryHeaderHolder != null) {
                    activityDiaryHeaderHolder.setHas_limited_activities(result.has_limited_activities);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_activity;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    /**
     * A negative page index from AppConfigCenter disables fetching recommended users, but the
     * index is still passed to the adapter. With force false, users are fetched only when the list
     * is still empty, so load-more does not refetch them.
     */
    private void refreshRecommendIfNeeded(boolean force) {
        int pageNo = AppConfigCenter.getInstance().getRecommendUsersIndexInActivity();
        if(pageNo >= 0) {
            if (recommendUsers == null) {
                recommendUsers = new ArrayList<>();
                commonTopicAdapter.setRecommendUsers(recommendUsers);
            }
            if (force || recommendUsers.size() <= 0) {
                refreshRecommendUsers();
            }
        }
        commonTopicAdapter.showRecommendUsersAt(pageNo);
    }

    /**
     * On success the shared list is replaced in place, so the adapter's copy of the reference
     * shows the new users. A null result or an error keeps the previous users.
     */
    private void refreshRecommendUsers() {
        GetRecommendUsersUseCase getRecommendUsersUseCase = new GetRecommendUsersUseCase(new UserRepo());
        getRecommendUsersUseCase.execute(new GetRecommendUserReq(true, 0), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                if (result != null) {
                    recommendUsers.clear();
                    recommendUsers.addAll(result);
                    commonTopicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
            }
        });

    }

    /**
     * Fills the banner header with discovery menus; on error the header gets null instead of
     * keeping stale menus. It is called only when the banner holder exists.
     */
    private void getBannerDatasConfig() {
        GetDiscoveryMenusUseCase getDiscoveryMenusUseCase = new GetDiscoveryMenusUseCase(new ConfigRepo());
        getDiscoveryMenusUseCase.execute(new IntReq(2), new UseCase.UseCaseCallback<List<DiscoveryMenu>>() {
            @Override
            public void onSuccess(List<DiscoveryMenu> result) {
                activityBannerHeaderHolder.setDiscoveryMenus(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                activityBannerHeaderHolder.setDiscoveryMenus(null);
            }
        });
    }

    /**
     * 显示置顶和切换排序
     */
    private boolean needShowSortBtn(RecyclerView recyclerView) {
        // Returns true once the first visible adapter position is 1 or more, that is, once the
        // item at position 0 has scrolled out of view.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int currentFirstPosition = manager.findFirstVisibleItemPosition();
        return currentFirstPosition >= 1;
    }

    /**
     * Switches between the two sort keys, updates the label to the new order, jumps to the top and
     * reloads from the first page through refreshData.
     */
    public void onSortFloatingBtnClicked() {
        if("top".equals(sortKey)){
            mSortFloatingTV.setText("最新");
            sortKey = "time";
            ThrdStatisticsAPI.submitLog("ev_in_school_hot");
        }else {
            mSortFloatingTV.setText("热门");
            sortKey = "top";
            ThrdStatisticsAPI.submitLog("ev_in_school_new");
        }
        mRecyclerView.scrollToPosition(0);
        refreshData();
    }

    public void OnGoTopFabClicked() {
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int currentFirstPosition = manager.findFirstVisibleItemPosition();
        // Jumping to position 5 first means the smooth scroll animates across at most five items,
        // however deep the list was.
        if(currentFirstPosition > (5)){
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void goTop() {
        // goTop can be called before the view exists, so a missing RecyclerView is ignored;
        // otherwise it scrolls like the go-top button and then refreshes.
        if (mRecyclerView == null) return;
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int currentFirstPosition = manager.findFirstVisibleItemPosition();
        if(currentFirstPosition > (5)){
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
        onRefresh();
    }

    /**
     * 获得当前视图已出现的中Item的y轴滚动距离。
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        // Also records scroll direction: scrollDown becomes true when the first visible position
        // grew since the last call, false when it shrank, and is unchanged when it stayed the
        // same.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if(lastPosition < position) {
            scrollDown = true;
        }else if (lastPosition > position) {
            scrollDown = false;
        }
        lastPosition = position;
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // The distance is estimated as if every item had the height of the first visible one; with
        // position 3, height 200 and top -50 the result is 3*200+50 = 650.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread, so the adapter can be touched
     * directly.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        commonTopicAdapter.notifyMediaEvent(event);
    }

    /**
     * Only marks that a refresh is due; onVisibilityChangedToUser acts on it when the fragment is
     * shown again.
     */
    public void onEventMainThread(HobbyGroupUpdateFollowedStatesEvent event) {
        needResumeRefreshAddedHobbyGroups = true;
    }

    private void showLoading() {
        showLoadingDialog();
    }

    private void hideLoading() {
        hideLoadingDialog();
    }

    private void showError(String error) {
        showErrorToast(error);
    }

    private void onActivitiesGeted(List<CommonTopic> activities) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // A page counts as the first when the cursor is unset or offset is 0; the old list is
        // dropped only then, so a load-more page is appended.
        if (TextUtils.isEmpty(since) || offset == 0) {
            commonTopicList.clear();
            // On the first page of the followed feed, the newest topic's creation time is saved
            // and an event is posted to clear the unread dot.
            if ("relationship".equals(filter) && activities!= null && activities.size() > 0) {
                CommonTopic commonTopic = activities.get(0);
                if (commonTopic != null) {
                    SummerKeeper.writeLastFollowActivityPublishAt(commonTopic.getCreated_at());
                }
                EventBus.getDefault().post(new UpdateFollowActivityUnReadDotEvent(false));
            }
        }
        // The adapter is told the feed has ended when a page is empty or shorter than
        // Const.default_limit; only a full page leaves load-more enabled.
        if (activities == null || activities.isEmpty()) {
            commonTopicAdapter.setEnd(true);
        } else {
            int size = activities.size();
            if (size < Const.default_limit) {
                commonTopicAdapter.setEnd(true);
            } else {
                commonTopicAdapter.setEnd(false);
            }
            // since moves to the last item of the page; an empty page leaves the previous cursor
            // in place.
            since = activities.get(size - 1).getCreated_at();
            commonTopicList.addAll(activities);
        }
        // offset always equals the number of topics held, so with 40 topics loaded the next
        // load-more asks from offset 40.
        offset = commonTopicList.size();
        commonTopicAdapter.notifyDataSetChanged();
        if (commonTopicList.size() > 0) {
            // Recommendations are requested only when the list is non-empty, and are added only
            // when one arrives with a type of 0 or more.
            RecommendManager.fetchActivity(Const.default_limit, commonTopicList.size(), new RecommendManager.OnFetchedListener() {
                @Override
                public void onFetched(CommonRecommend recommend) {
                    if (recommend != null && recommend.type >= 0) {
                        commonTopicAdapter.addRecommend(recommend);
                    }
                }
            });
            // The empty state is shown exactly when no topics are held after merging.
            loadEmptyRL.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The topic id is passed as the payload of the item-changed notification; index is not used
     * here.
     */
    private void onVoted(int position, int index, CommonTopic commonTopic) {
        commonTopicAdapter.notifyItemChanged(position, commonTopic.getId());
    }

    private void onUnvoted(int position, int index, CommonTopic commonTopic) {
        commonTopicAdapter.notifyItemChanged(position, commonTopic.getId());
    }

    private void showRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
            // A refresh also reloads recommended users (forced), restarts the header's group or
            // diary data, and reloads the banner menus when there is one.
            refreshRecommendIfNeeded(true);
            refreshMyHobbyGroupIfNeeded(true);
            if (haveBanner && activityBannerHeaderHolder != null) {
                getBannerDatasConfig();
            }
            mSummerSwipeRefreshLayout.setRefreshing(true);
            // The nearby feed waits for a location fix before loading. A null fix stops the
            // spinner, but the first page is still requested.
            if ("nearby".equals(filter)) {
                LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
                    @Override
                    public void onLocation(AMapLocation location) {
                        if (location == null) {
                            hideRefresh();
                        }
                        refreshReal();
                        commonTopicAdapter.clearRecommend();
                    }
                });
            } else {
                refreshReal();
            }
        // For filters other than nearby, refreshReal has already set offset to 0 here, so
        // recommendations are cleared. For nearby the reset happens later, in the location
        // callback, which clears recommendations itself.
        if (offset == 0) {
            commonTopicAdapter.clearRecommend();
        }
        // Ads are refreshed against the offset the cursor holds at this point.
        commonTopicAdapter.refreshAdIfNeeded(Const.default_limit, offset);
    }

    private void refreshMyHobbyGroupIfNeeded(boolean isRefresh) {
        // A refresh restarts diary paging at offset 0; load-more keeps the current diaryOffset.
        if (isRefresh) {
            diaryOffset = 0;
        }
        if ("global".equals(filter)) {
            GetTopDiaryUseCase getTopDiaryUseCase = new GetTopDiaryUseCase(new UsersRepo());
            getTopDiaryUseCase.execute(new GetUserActivitiesReq("", 10, diaryOffset), new UseCase.UseCaseCallback<List<DiaryBean>>() {
                @Override
                public void onSuccess(List<DiaryBean> result) {
                    // Diaries come in pages of 10. For example, a refresh returning 10 sets end to
                    // false and diaryOffset to 10, and a following load-more returning 4 appends
                    // them, sets end to true and moves diaryOffset to 14.
                    if (result == null || result.isEmpty()) {
                        activityDiaryHeaderHolder.setEnd(true);
                        // An empty result clears the header only when nothing was loaded before;
                        // on a later page it just marks the end.
                        if (diaryOffset == 0) {
                            activityDiaryHeaderHolder.setDatas(new ArrayList<DiaryBean>());
                        }
                    } else {
                        if (result.size() < 10) {
                            activityDiaryHeaderHolder.setEnd(true);
                        } else {
                            activityDiaryHeaderHolder.setEnd(false);
                        }
                        if (isRefresh) {
                            activityDiaryHeaderHolder.setDatas(result);
                        } else {
                            activityDiaryHeaderHolder.addDatas(result);
                        }
                    }
                    // A null result resets diaryOffset to 0; otherwise the offset grows by the
                    // number received.
                    diaryOffset = result == null ? 0 : diaryOffset + result.size();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    // Any diary error empties the header, even during a load-more.
                    activityDiaryHeaderHolder.setDatas(new ArrayList<DiaryBean>());
                }
            });
        } else if ("hobby".equals(filter) || "top".equals(filter)) {
            GetUserFollowingInterestGroupsUseCase getUserFollowingInterestGroupsUseCase =  new GetUserFollowingInterestGroupsUseCase(new UsersRepo());
            getUserFollowingInterestGroupsUseCase.execute(new GetUserActivitiesReq(SummerApplication.getInstance().getCurrentUser().getId(), 10, 0), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> result) {
                    activityHobbyGroupHeaderHolder.setDatas(result);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    activityHobbyGroupHeaderHolder.setDatas(null);
                }
            });
        }
    }

    /**
     * Clears the cursor before requesting, so onActivitiesGeted treats the reply as a first page
     * and replaces the list.
     */
    private void refreshReal() {
        since = null;
        offset = 0;
        getActivities(null, Const.default_limit, offset, sortKey);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onActivityItemClicked(String id, String activity_id) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("user_id", id);
        // Any non-empty filter tells the detail screen not to show the school; only the unfiltered
        // feed leaves that extra unset.
        if (!TextUtils.isEmpty(filter)) {
            intent.putExtra("show_school", false);
        }
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemVote(int position, int index, CommonTopic commonTopic) {
        vote(position, index, commonTopic);
    }

    @Override
    public void onItemUnvote(int position, int index, CommonTopic commonTopic) {
        unVote(position, index, commonTopic);
    }

    public void onPublishFabClicked() {
        ActivityUtils.startActivity(getContext(), PublishActivity.class);
        ThrdStatisticsAPI.submitLog("ev_in_school_create");
    }

    @Override
    public void onItemReport(String commonTopicID, String reason) {
        // Report shows a loading dialog that both callbacks dismiss; on success it only shows a
        // toast and leaves the list unchanged.
        showLoading();
        PostActivitiesReportsUseCase postActivitiesFavUseCase = new PostActivitiesReportsUseCase(new ActivitiesRepo());
        postActivitiesFavUseCase.execute(new ReportReq(commonTopicID, reason), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes result) {
                hideLoading();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoading();
                showError(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(final int index, String commonTopicID) {
        showLoadingDialog();
        DelActivityUseCase delActivityUseCase = new DelActivityUseCase(new ActivitiesRepo());
        delActivityUseCase.execute(new IdReq(commonTopicID), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                commonTopicList.remove(index);
                commonTopicAdapter.notifyDataSetChanged();
                if (commonTopicList == null || commonTopicList.isEmpty()) {
                    loadEmptyRL.setVisibility(View.VISIBLE);
                }
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                offset = commonTopicList.size();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, commonTopic);
    }

    @Override
    public void onItemShield(String id) {
        FragmentUtils.shieldUser(this, id);
    }

    /**
     * index addresses commonTopicList while position is the adapter position used for the partial
     * refresh; the favourite flag changes locally only after the server accepts it.
     */
    @Override
    public void onItemFav(final int position, final int index, final String commonTopicID) {
        showLoading();
        PostActivitiesFavUseCase postActivitiesFavUseCase = new PostActivitiesFavUseCase(new ActivitiesRepo());
        postActivitiesFavUseCase.execute(new IdReq(commonTopicID), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                commonTopicList.get(index).favorite = true;
                commonTopicAdapter.notifyItemChanged(position, commonTopicID);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoading();
                showError(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(final int position, final int index, final String commonTopicID) {
        showLoading();
        DelActivitiesFavUseCase delActivitiesFavUseCase = new DelActivitiesFavUseCase(new ActivitiesRepo());
        delActivitiesFavUseCase.execute(new IdReq(commonTopicID), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                commonTopicList.get(index).favorite = false;
                commonTopicAdapter.notifyItemChanged(position, commonTopicID);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoading();
                showError(codeMessageResp.getMessage());
            }
        });
    }

    private void getActivities(String since, int limit, int offset, String sortKey) {
        GetActivitiesReq req = new GetActivitiesReq(since, limit, offset, sortKey);
        // The "top" feed is requested from the server as "global"; its ordering comes from
        // sortKey. Any other non-empty filter is sent unchanged.
        if (!TextUtils.isEmpty(filter)) {
            if (TextUtils.equals(filter, "top")) {
                req.filter = "global";
            } else {
                req.filter = filter;
            }
        }
        if (!TextUtils.isEmpty(school_id)) {
            req.school_id = school_id;
        }
        // Inside MainCampusFragment the scope is reset to empty, and for every filter except
        // "relationship" the stored group filter overrides filter and scope. For example,
        // "group_followed" sends hobby with the global scope. An unknown stored value keeps the
        // tab's own filter.
        if (getParentFragment() instanceof MainCampusFragment) {
            String groudFilter = SummerKeeper.readGroupFilter();
            req.setScope("");
            if (!TextUtils.equals(filter, "relationship")) {
                if (TextUtils.equals(groudFilter, "group_followed")) {
                    req.filter = "hobby";
                    req.setScope("global");
                } else if (TextUtils.equals(groudFilter, "group_global")) {
                    req.filter = "global";
                    req.setScope("global");
                } else if (TextUtils.equals(groudFilter, "group_relationship")) {
                    req.filter = "global";
                    req.setScope("relationship");
                }
            }
        }
        GetActivitiesUseCase getActivitiesUseCase = new GetActivitiesUseCase(new ActivitiesRepo());
        getActivitiesUseCase.execute(req, new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> result) {
                // The spinner is stopped on both outcomes; on error the list and cursor stay as
                // they were.
                hideRefresh();
                onActivitiesGeted(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideRefresh();
                ToastUtils.show(codeMessageResp);
            }
        });

    }

    private void vote(final int position, final int index, final CommonTopic commonTopic) {
        PostActivitiesVotesUseCase postActivitiesVotesUseCase = new PostActivitiesVotesUseCase(new ActivitiesRepo());
        // The vote count and voted flag are copied from the server's reply into the loaded topic,
        // not adjusted locally, so the count shown matches the server.
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic result) {
                commonTopic.voted = result.voted;
                commonTopic.votes_count = result.votes_count;
                onVoted(position, index, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    /**
     * Mirrors vote with the delete-vote use case; the displayed count again comes from the
     * server's reply.
     */
    private void unVote(final int position, final int index, final CommonTopic commonTopic) {
        DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase = new DeleteActivitiesVotesUseCase(new ActivitiesRepo());
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(commonTopic.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic result) {
                commonTopic.voted = result.voted;
                commonTopic.votes_count = result.votes_count;
                onUnvoted(position, index, commonTopic);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public String getSTPageName() {
        // Also sent as key_from_page when a topic detail screen is opened.
        return "校内";
    }


    /**
     * Only publish_diary events refresh the limited activities flag of the diary header.
     */
    public void onEventMainThread(PublishEvent event) {
        // A null event is ignored.
        if (event != null && event.type == PublishActivity.publish_diary) {
            getHasLimitedActivities();
        }
    }


    @Override
    public void onPrivacyClicked(final int position, final CommonTopic bean) {
        // The vote request type is used here only to carry the topic id. The item's status is
        // replaced by the server's and that row is refreshed.
        PrivacyActivitiesUseCase privacyActivitiesUseCase = new PrivacyActivitiesUseCase(new ActivitiesRepo());
        privacyActivitiesUseCase.execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic result) {
                bean.status = result.status;
                commonTopicAdapter.notifyItemChanged(position, bean.getId());
                ToastUtils.show("已设为私密");
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public void canclePrivacyClicked(final int position, final CommonTopic bean) {
        // Same flow as onPrivacyClicked with the cancel use case, but without a success toast.
        CanclePrivacyActivitiesUseCase canclePrivacyActivitiesUseCase = new CanclePrivacyActivitiesUseCase(new ActivitiesRepo());
        canclePrivacyActivitiesUseCase.execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic result) {
                bean.status = result.status;
                commonTopicAdapter.notifyItemChanged(position, bean.getId());
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    private void showLoading(String message) {
    }

}
