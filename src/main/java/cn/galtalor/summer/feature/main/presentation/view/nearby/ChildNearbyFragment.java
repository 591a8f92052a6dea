/*
 * Shows a paged list of nearby users with a recommended-users block, top menu entries and map tips
 * above it. refresh shows the spinner, reloads those extras and asks for a location fix. When the
 * fix arrives it resets offset to 0, asks the presenter for the first page and fetches map tips.
 * The presenter answers through onNearbiesGeted, which drops the current user and then replaces or
 * appends rows. A first page is also cached. Load-more and filter change the shared offset and
 * filter fields that reqNearbies sends.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.RecommendManager;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetDiscoveryMenusUseCase;
import cn.galtalor.summer.feature.main.domain.GetNearbyMapTipsUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ChildNearbyContract;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTips;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTipsReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.CrashHandler;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChildNearbyFragment extends BaseFragment implements ChildNearbyContract.View {

    /**
     * Set through setPresenter. It must be present before any location callback reaches
     * reqNearbies.
     */
    ChildNearbyContract.Presenter mPresenter;
    List<User> mUsers;
    UserAdapter mUserAdapter;

    @BindView(R.id.child_nearby_srl)
    SummerSwipeRefreshLayout mNearbySRL;
    @BindView(R.id.child_nearby_rv)
    RecyclerView mNearbyRV;
    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;

    /**
     * Count of items already requested, in steps of LOAD_LIMIT_SIZE: after two load-mores it is
     * 40. It is reset to 0 only in the location callback.
     */
    int offset = 0;

    /**
     * Page size. A reply shorter than this marks the list as fully loaded.
     */
    public static final int LOAD_LIMIT_SIZE = 20;

    private int mGender;
    private int mStatus;
    private String mProvId;
    private boolean mActiveToday;
    private String mDepartment;
    /**
     * -1 is kept for age and constellation until filter copies values from an event.
     */
    private int mAgeStart = -1;
    private int mAgeEnd = -1;
    private int mConstellation = -1;
    private String current_situation_id_in;
    private int mSexual;
    public static final int request_code_location_set =1;

    public static ChildNearbyFragment newInstance() {
        return new ChildNearbyFragment();
    }

    public void refreshByFilterChanged() {
        refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_child_nearby;
    }

    public void onPageSelected() {
        // Loads only on the first selection. dataHasLoaded becomes true in onNearbiesGeted.
        if (!dataHasLoaded) {
            refresh();
        }
    }

    public void goTop() {
        if (mNearbyRV == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mNearbyRV.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // When far down the list, for example at first visible item 40, it jumps to 5 first so the
        // smooth scroll to the top covers at most five rows.
        if (firstVisibleItem > 5) {
            mNearbyRV.scrollToPosition(5);
        }
        mNearbyRV.smoothScrollToPosition(0);
        // Scrolling to the top also reloads from the first page.
        refresh();
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        HashMap<String, String> pros = new HashMap<>();
        // The current offset is logged as the page position on both show and hide.
        pros.put("scroll_page_num", String.valueOf(offset));
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_nearby_users_visible", pros);

        } else {
            ThrdStatisticsAPI.submitLog("pv_nearby_users_disapper", pros);
        }
    }

    private void refresh() {
        showRefresh();

        // true forces the recommended users to reload even if some are already held.
        refreshRecommendIfNeeded(true);
        refreshTopEntries();
        // The context must be an Activity. The nearby request waits for the location callback, so
        // nothing is fetched without a fix.
        LocationManager.getInstance().requestLocation((Activity) getContext(),new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {

                CrashHandler.getInstance().writeSelectDataToFile("onLocation-------->" );

                // Resetting here makes onNearbiesGeted replace the list instead of appending to
                // it.
                offset = 0;
                reqNearbies();
                refreshMapInfo();
            }
        } );

    }

    private void reqNearbies() {


        // Sends every filter field, asking for LOAD_LIMIT_SIZE users starting at offset. The reply
        // comes back through onNearbiesGeted.
        mPresenter.getNearbies(LOAD_LIMIT_SIZE, offset, mGender, mStatus, mProvId, mAgeStart, mAgeEnd, mConstellation, mSexual, mDepartment, mActiveToday,need_has_photo,current_situation_id_in);

    }

    private void refreshTopEntries() {
        GetDiscoveryMenusUseCase useCase = new GetDiscoveryMenusUseCase(new ConfigRepo());
        useCase.execute(new IntReq(3), new UseCase.UseCaseCallback<List<DiscoveryMenu>>() {
            @Override
            public void onSuccess(List<DiscoveryMenu> data) {
                mUserAdapter.setTopEntriesData(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    private void refreshMapInfo() {
        User user = SummerApplication.getInstance().getCurrentUser();
        // Uses the coordinates stored on the current user.
        MapNearbyTipsReq req = new MapNearbyTipsReq(user.getLat(), user.getLng(), 0);
        GetNearbyMapTipsUseCase useCase = new GetNearbyMapTipsUseCase(new NearbyRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<MapNearbyTips>() {
            @Override
            public void onSuccess(MapNearbyTips data) {
                mUserAdapter.setMapTips(data);
                HashMap<String, String> pros = new HashMap<>();
                pros.put("count", data.count + "");
                ThrdStatisticsAPI.submitLog("ev_map_check_in_show_student_count", pros);

            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    private NearbyFilterEvent nearbyFilterEvent;
    private boolean need_has_photo;

    // ----recommend
    private List<User> recommendUsers;

    /**
     * A negative index from the config skips the fetch, but showRecommendUsersAt still gets that
     * index. With ignoreSize false a fetch happens only when the list is empty.
     */
    private void refreshRecommendIfNeeded(boolean ignoreSize) {
        int recommendUsersIndexInNearby = AppConfigCenter.getInstance().getRecommendUsersIndexInNearby();
        if (recommendUsersIndexInNearby >= 0) {
            // The same list instance is handed to the adapter so that later in-place changes show
            // up there.
            if (recommendUsers == null) {
                recommendUsers = new ArrayList<>();
                mUserAdapter.setRecommendUsers(recommendUsers);
            }
            if (ignoreSize || recommendUsers.size() <= 0) {
                refreshRecommendUsers();
            }
        }
        mUserAdapter.showRecommendUsersAt(recommendUsersIndexInNearby);
    }

    private void refreshRecommendUsers() {
        User user = SummerApplication.getInstance().getCurrentUser();
        NearbyReq req = new NearbyReq(user.getLat(), user.getLng(), 3, 0);
        // The city id is added only when the user has one.
        if (user.hasCity()) {
            req.setCity_id(user.getCity().getId());
        }
        req.view_mode = "normal";
        NearbyUseCase useCase = new NearbyUseCase(new NearbyRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> list) {
                // Contents are replaced in place because the adapter holds this list. A null
                // result keeps the old users.
                if (list != null) {
                    recommendUsers.clear();
                    recommendUsers.addAll(list);
                    mUserAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    //------recommend end--------

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // These list instances are shared with the adapter, so later code mutates them rather than
        // reassigning them.
        mUsers = new ArrayList<>();
        recommendUsers = new ArrayList<>();

        mNearbyRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mUserAdapter = new UserAdapter(this, mUsers, mNearbyRV);

        mUserAdapter.setRecommendUsers(recommendUsers);
        mUserAdapter.setShowHeader(true);
        mUserAdapter.setShowRecentUsers(true);
        mUserAdapter.setLimit(LOAD_LIMIT_SIZE);

        mNearbyRV.setAdapter(mUserAdapter);
        mUserAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // The offset advances before the request, so the second page asks from offset 20.
                offset += LOAD_LIMIT_SIZE;
                reqNearbies();

            }
        });

        mUserAdapter.setItemClickedListener(new UserAdapter.ItemClickedListener() {
            @Override
            public void onItemClicked(User item) {
                try {
                    // Users after the clicked one go to the profile screen as ids, skipping null
                    // users and null ids. Clicking index 3 of 10 passes the ids at 4 to 9, six in
                    // all.
                    int i = mUsers.indexOf(item);
                    if (i >= 0) {
                        List<User> list = mUsers.subList(i + 1, mUsers.size());

                        ArrayList<CharSequence> idList = new ArrayList<>();
                        for (User user1 : list) {
                            if (user1 != null && user1.getId() != null) {
                                idList.add(user1.getId());
                            }
                        }
                        User user = SummerApplication.getInstance().getCurrentUser();
                        LatLng latLng = new LatLng(user.getLat(), user.getLng());

                        OtherActivity.startSelf(getContext(), item.getId(), getSTPageName(), "nearby_users", idList, offset, "normal", nearbyFilterEvent, latLng, null,false);

                    }

                } catch (Exception e) {
                    // Any exception falls back to opening just the clicked user's profile.
                    OtherActivity.startSelf(getContext(), item.getId(), getSTPageName(), "nearby_users");
                }

            }
        });

        mNearbySRL.setColorSchemeColors(
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark));

        mNearbySRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The flag is cleared so a later creation takes the normal path. Cached data is used only
        // right after a push start.
        if (MainActivity.startByPush) {
            loadFromCache();
            MainActivity.startByPush = false;
        } else {
            // A saved filter is used only when saving is on and the stored user is VIP. filter
            // then triggers the refresh.
            if (SummerKeeper.readIsSaveSummerFliter() && SummerKeeper.readUser().isVip()) {
                NearbyFilterEvent event = SummerKeeper.getNearbyFilterEvent();
                filter(event);
            } else {
                refresh();
            }

        }


        mNearbyRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll. From the third visible position onward it reports shown,
                // otherwise hide.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= 2) {
                    if (mOnQuickExamEntryShownListener != null) {
                        mOnQuickExamEntryShownListener.onShown();
                    }
                } else {
                    if (mOnQuickExamEntryShownListener != null) {
                        mOnQuickExamEntryShownListener.onHide();
                    }
                }
            }
        });

    }

    public interface OnQuickExamEntryShownListener{
        void onShown();
        void onHide();
    }

    OnQuickExamEntryShownListener mOnQuickExamEntryShownListener;

    public void setOnQuickExamEntryShownListener(OnQuickExamEntryShownListener onQuickExamEntryShownListener) {
        mOnQuickExamEntryShownListener = onQuickExamEntryShownListener;
    }

    /**
     * Copies every filter field and keeps the event for the profile screen, then refresh restarts
     * from offset 0.
     */
    public void filter(NearbyFilterEvent event) {
        this.nearbyFilterEvent = event;
        mGender = event.gender;
        mStatus = event.status;
        mProvId = event.provId;
        mAgeStart = event.ageStart;
        mAgeEnd = event.ageEnd;
        mConstellation = event.constellation;
        mSexual = event.sexual;
        mDepartment = event.department;
        mActiveToday = event.todayActive;
        need_has_photo = event.need_has_photo;
        current_situation_id_in = event.current_situation_id_in;
        refresh();
    }

    @Override
    public void setPresenter(ChildNearbyContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public Context context() {
        // Returns the application context, so toasts from showError do not hold the Activity.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        ToastUtils.showErrorMsg(this.context(), error);
    }

    @Override
    public void showRefresh() {
        mNearbySRL.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        mNearbySRL.setRefreshing(false);
    }

    private void loadFromCache() {
        List<User> cache = SummerKeeper.readNearbyUsersCache();
        // A null or empty cache falls back to a full refresh. offset is still 0 here, so the
        // cached list is treated as a first page.
        if (cache != null && !cache.isEmpty()) {
            onNearbiesGeted(cache);
        } else {
            refresh();
        }
    }

    boolean dataHasLoaded = false;

    @Override
    public void onNearbiesGeted(List<User> nearbies) {
        dataHasLoaded = true;
        // The check runs before the current user is removed. A full page of 20 that includes the
        // current user shows 19 rows but still allows load-more.
        boolean loadAll = nearbies.size() < LOAD_LIMIT_SIZE;
        if (loadAll) {
            mUserAdapter.setLoaded(true);
        } else {
            mUserAdapter.setLoaded(false);
        }

        // remove the current user from the nearby users
        User user = SummerApplication.getInstance().getCurrentUser();
        String currentUserId = user.getId();
        Iterator<User> iterator = nearbies.iterator();
        while (iterator.hasNext()) {
            // The current user's id must not be null. Only the first match is removed.
            if (currentUserId.equals(iterator.next().getId())) {
                iterator.remove();
                SLog.d("!!!!!", "remove me!!!!");
                break;
            }
        }

        // A first page clears old rows and recommendations, and is cached after the current user
        // has been removed.
        if (offset == 0) {
            mUsers.clear();
            mUserAdapter.clearRecommend();
            SummerKeeper.writeNearbyUsers(nearbies);
        }
        mUsers.addAll(nearbies);

        mUserAdapter.notifyDataSetChanged();
        // mUsers is created in initView, so after that only the empty case can apply.
        if (mUsers == null || mUsers.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mUserAdapter.setHideEndText(true);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            mUserAdapter.setHideEndText(false);

            // Sends the page size and the current row count. Only results with a non-negative type
            // are inserted.
            RecommendManager.fetchNearby(LOAD_LIMIT_SIZE, mUsers.size(), new RecommendManager.OnFetchedListener() {
                @Override
                public void onFetched(CommonRecommend data) {
                    if (data != null && data.type >= 0) {
                        mUserAdapter.addRecommend(data);
                    }
                }
            });
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged, whatever the request code.
        SLog.d("child nearby", requestCode + ", " + resultCode + ", " + data);
    }

    @Override
    public String getSTPageName() {
        return "附近列表";
    }
}
