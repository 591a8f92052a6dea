/*
 * Drives a screen with two paged lists: nearby schools fetched around the current user's position,
 * and users fetched either around that position or around a travel position picked on a map.
 * School picks arrive as RoamSchoolEvent and map picks as TravelEvent, both delivered by EventBus
 * to the onEventMainThread methods. A TravelEvent swaps the school list for the user list and
 * reports the switch to a RoamStatusListener. Both lists load 20 rows a page through refresh and
 * loadMore, which reset or advance offset and schoolOffset, and the request callbacks roll an
 * offset back when its page fails. Filter values stored by filter() are reused by every user
 * request.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.feature.login.domain.NearbySchoolsUseCase;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.SchoolAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.main.presentation.view.mine.FollowSchoolsActivity;
import cn.galtalor.summer.feature.maptravel.NearbyTravelMapActivity;
import cn.galtalor.summer.feature.maptravel.TravelEvent;
import cn.galtalor.summer.feature.search.SearchMainActivityV2;
import cn.galtalor.summer.feature.search.event.RoamSchoolEvent;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RoamNearbyFragment extends BaseFragment {
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout roamSRL;
    @BindView(R.id.rv)
    RecyclerView roamRV;
    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;
    /**
     * Created once in initView and handed to UserAdapter, which reads this same list, so pages are
     * cleared and appended in place; assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    List<User> mUsers;
    UserAdapter mUserAdapter;
    @BindView(R.id.srl_school)
    SummerSwipeRefreshLayout schoolSRL;
    @BindView(R.id.rv_school)
    RecyclerView schoolRV;
    SchoolAdapter mSchoolAdapter;
    /**
     * Follows the same in-place rule as mUsers, here with SchoolAdapter.
     */
    List<School> mSchools;
    @BindView(R.id.roamed_ll)
    LinearLayout roamedLL;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_content)
    TextView contentTV;
    /**
     * The last event passed to filter(), handed on to OtherActivity so the profile screen gets the
     * same filter.
     */
    private NearbyFilterEvent roamFilterEvent;


    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * One dialog is created lazily and reused on each call, shown under the tag "roam_nearby".
     */
    private void showLoading() {
        if(mLoadingDialogFragment == null){
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "roam_nearby");
    }
    private void hideLoading() {
        if(mLoadingDialogFragment != null){
            // dismissAllowingStateLoss lets the dismiss go through even after the host has saved
            // its state, where a plain dismiss would throw.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }
    private void showError(String msg) {
        ToastUtils.showErrorMsg(getContext(), msg);
    }

    @OnClick(R.id.tv_content)
    public void onSwitchClicked(){
        // Reverses showTraveling by bringing the school list back, hiding the traveling header and
        // calling onRoam; viewMode is left as it is.
        schoolSRL.setVisibility(View.VISIBLE);
        roamedLL.setVisibility(View.GONE);
        if(roamStatusListener != null){
            roamStatusListener.onRoam();
        }
    }

    /**
     * Set by the host through setRoamStatusListener: onRoaming fires when the user list replaces
     * the school list, and onRoam fires when the school list comes back.
     */
    public interface RoamStatusListener{
        void onRoam();
        void onRoaming();
    }

    /**
     * 接听地图的事件
     */
    public void onEventMainThread(TravelEvent event){
        // Mode and position are stored before showTraveling because the refresh it starts reads
        // both; with any mode other than "normal", refresh builds the request from travelLatLng.
        viewMode = event.viewMode;
        travelLatLng = event.ll;
        showTraveling();
    }

    private void showTraveling() {
        // The header label depends on the mode: "map" gets one label and any other mode gets the
        // current-location label.
        titleTV.setText("位置穿越：");
        if("map".equals(viewMode)){
            contentTV.setText("神秘星球 >");
        }else{
            contentTV.setText("当前定位 >");
        }
        schoolSRL.setVisibility(View.GONE);
        roamedLL.setVisibility(View.VISIBLE);
        // Jumps the user list to its top before refresh(false) resets offset to 0 and replaces the
        // rows.
        roamRV.scrollToPosition(0);
        if(roamStatusListener != null){
            roamStatusListener.onRoaming();
        }
        refresh(false);
        ThrdStatisticsAPI.submitLog("ev_nearby_site_crossing_success");
    }

    /**
     * 接听漫游学校
     */
    public void onEventMainThread(RoamSchoolEvent event) {
        // Opens the details screen and records the school only; no list is reloaded here.
        showRoaming(event.school);
    }

    private void showRoaming(School school) {
        // Logs the click with the school id, opens RoamSchoolDetailsActivity, then keeps the id in
        // schoolId so later roaming-user requests and profile launches carry it.
        HashMap<String, String> map = new HashMap<>();
        map.put("school_id", school.id);
        ThrdStatisticsAPI.submitLog("ev_rome_school_click", map);
        RoamSchoolDetailsActivity.startSelf(getActivity(), SimpleSchool.getInstanceWithSchool(school));
        schoolId = school.id;

    }

    /**
     * Filter values copied from the last NearbyFilterEvent by filter() and passed into every user
     * request; the school request uses none of them.
     */
    int gender;
    int status;
    String provId;
    String schoolId;
    String schoolName;
    int mAgeStart;
    int mAgeEnd;
    int mConstellation;
    int sexual;
    String department;
    private boolean mActiveToday;
    private boolean need_has_photo;
    public RoamNearbyFragment() {
        // Age bounds and constellation start at -1 and both flags start false; these stay in
        // effect until filter() overwrites them.
        mConstellation = -1;
        mAgeStart = -1;
        mAgeEnd = -1;
        mActiveToday = false;
        need_has_photo = false;
        viewMode = "normal";
        offset = 0;
        dataHasLoaded = false;
    }

    public static RoamNearbyFragment newInstance() {
        return new RoamNearbyFragment();
    }


    /**
     * isSchool picks which of the two swipe layouts shows its spinner; hideRefresh uses the same
     * switch.
     */
    public void showRefresh(final boolean isSchool) {
        if (isSchool) {
            schoolSRL.setRefreshing(true);
            return;
        }
        roamSRL.setRefreshing(true);
    }

    public void hideRefresh(boolean isSchool) {
        if (isSchool) {
            schoolSRL.setRefreshing(false);
            return;
        }
        roamSRL.setRefreshing(false);
    }

    /**
     * A null page is handled as an empty one, so a refresh with no results clears the list and
     * shows the empty state.
     */
    public void onNearbiesGeted( List<User> users) {
        if (users == null)
            users = new ArrayList<>();
        // The page-size check runs before the current user is removed, so a page of 20 that
        // contained that user still counts as full: 20 returned gives setLoaded(false) with 19
        // shown, and load-more stays on. Fewer than 20 marks the list as finished.
        if (users.size() < 20) {
            mUserAdapter.setLoaded(true);
        } else {
            mUserAdapter.setLoaded(false);
        }
        // drop the current user from the results
        String id = SummerApplication.getInstance().getCurrentUser().getId();
        // Removes only the first entry whose id matches the current user, then stops.
        Iterator<User> iter = users.iterator();
        while (iter.hasNext()) {
            User u = iter.next();
            if (id.equals(u.getId())) {
                iter.remove();
                break;
            }
        }
        // An offset of 0 means this page answers a refresh, so it replaces the list; any other
        // offset appends a load-more page.
        if (offset == 0) {
            mUsers.clear();
            mUsers.addAll(users);
        } else {
            mUsers.addAll(users);
        }
        mUserAdapter.notifyDataSetChanged();
        // The empty state is judged on the whole list, not on the page, so an empty load-more page
        // leaves the existing rows visible.
        if (mUsers == null || mUsers.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            roamRV.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            roamRV.setVisibility(View.VISIBLE);
        }
    }
    public void onSchoolsGeted(List<School> schools) {
        // Uses the same page-size rule as the user list: fewer than 20 schools marks the list as
        // finished.
        if (schools.size() < 20) {
            mSchoolAdapter.setLoaded(true);
        } else {
            mSchoolAdapter.setLoaded(false);
        }
        // A page at schoolOffset 0 clears the list first. A non-empty page is appended and sets
        // dataHasLoaded, which onPageSelected reads.
        if (schoolOffset == 0) {
            mSchools.clear();
        }
        if (schools != null && schools.size() > 0) {
            mSchools.addAll(schools);
            dataHasLoaded = true;
        }
        mSchoolAdapter.notifyDataSetChanged();
    }

    public void filter(NearbyFilterEvent event) {
        // Copies every filter value first, then reloads only the user list from offset 0; the
        // school list is untouched.
        roamFilterEvent = event;
        gender = event.gender;
        status = event.status;
        provId = event.provId;
        mAgeStart = event.ageStart;
        mAgeEnd = event.ageEnd;
        mConstellation = event.constellation;
        sexual = event.sexual;
        department = event.department;
        mActiveToday = event.todayActive;
        need_has_photo = event.need_has_photo;
        refresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    boolean dataHasLoaded;

    /**
     * Loads the school list on first selection only. dataHasLoaded turns true only once a
     * non-empty school page arrives, so an empty first result is loaded again on the next
     * selection.
     */
    public void onPageSelected() {
        if (!dataHasLoaded)
            refresh(true);
    }


    private void gotoTravel() {
        // Passes the current mode and travel position to the map screen; the chosen place comes
        // back to this fragment as a TravelEvent.
        NearbyTravelMapActivity.startSelf(this.getContext(), viewMode, travelLatLng);

    }

    /**
     * Offset of the user list. Every refresh resets it to 0 and every load-more adds 20, so after
     * two load-mores it is 40. The school list keeps its own in schoolOffset.
     */
    int offset;
    /**
     * Offset of the school list; refresh(true) and refreshByFilterChanged reset it to 0, and each
     * load-more adds 20.
     */
    int schoolOffset;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mUsers = new ArrayList<>();
        mSchools = new ArrayList<>();
        roamRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mUserAdapter = new UserAdapter(mUsers, roamRV);
        roamRV.setAdapter(mUserAdapter);
        mUserAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {

            @Override
            public void load() {
                loadMore(false);
            }
        });
        mUserAdapter.setItemClickedListener(new UserAdapter.ItemClickedListener() {
            @Override
            public void onItemClicked(User data) {
                try{
                    // indexOf returns -1 when the clicked row is no longer in mUsers; in that
                    // case, or on any exception, the profile opens with the user id only.
                    int i = mUsers.indexOf(data);
                    if(i >= 0){
                        // Collects the ids after the clicked row and skips null users or ids.
                        // Clicking index 3 of 10 rows passes the 6 ids at indexes 4 to 9, together
                        // with offset, the filter, the current user's position and schoolId.
                        List<User> subList = mUsers.subList(i + 1, mUsers.size());
                        ArrayList<CharSequence> ids = new ArrayList<>();
                        for (User user : subList) {
                            if(user != null && user.getId() != null){
                                ids.add(user.getId());
                            }
                        }
                        User info = SummerApplication.getInstance().getCurrentUser();
                        LatLng ll = new LatLng(info.getLat(), info.getLng());
                        OtherActivity.startSelf(getContext(), data.getId(), getSTPageName(), "rome_users", ids, offset, "normal", roamFilterEvent, ll, schoolId, false);
                    } else {
                        OtherActivity.startSelf(getContext(), data.getId(), getSTPageName(), "rome_users");
                    }
                }catch (Exception e){
                    OtherActivity.startSelf(getContext(), data.getId(), getSTPageName(), "rome_users");
                }
            }
        });
        roamSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        roamSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh(false);
            }
        });

        schoolRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchoolAdapter = new SchoolAdapter(this, mSchools, schoolRV, false);
        schoolRV.setAdapter(mSchoolAdapter);
        mSchoolAdapter.setLoadMoreListener(new SchoolAdapter.LoadMoreListener() {
            @Override
            public void load() {
                loadMore(true);
            }
        });
        mSchoolAdapter.setItemClickedListener(new SchoolAdapter.ItemClickedListener() {
            @Override
            public void onItemClicked(School school) {
                showRoaming(school);
            }

            @Override
            public void onTopTravelClicked() {
                gotoTravel();
                ThrdStatisticsAPI.submitActionLog("ev_nearby_site_crossing_click", "top_roam");
            }

            @Override
            public void onBottomVipMoreClicked() {

                // After a successful payment the school list is reloaded from offset 0.
                PayDialogFragment.startSelf(getFragmentManager(), 0, "roam_more_school", new PayResultListener() {
                    @Override
                    public void onSuccess() {
                        refresh(true);

                    }
                });
            }

            @Override
            public void onClickSearchSchool() {
                SearchMainActivityV2.startSearch(getContext(), "school");
            }
        });
        schoolSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        schoolSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        // The first school load starts as soon as the views are bound, with the spinner and a
        // location request.
        refresh(true);
    }

    public void goTop() {
        RecyclerView rv = roamRV;
        // Acts on whichever list is on screen: the school list when its layout is visible,
        // otherwise the user list.
        boolean b = schoolSRL.getVisibility() == View.VISIBLE;
        if (b) {
            rv = schoolRV;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // From beyond row 5 the list first jumps to row 5, so the smooth scroll covers at most
        // five rows; then the same list is reloaded.
        if (layoutManager.findFirstVisibleItemPosition() > 5) {
            rv.scrollToPosition(5);
        }
        rv.smoothScrollToPosition(0);
        refresh(b);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the request code used to open FollowSchoolsActivity in
        // gotoMyFollowSchoolSetting; on RESULT_OK the visible list is reloaded.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            refresh(schoolSRL.getVisibility() == View.VISIBLE);
        }
    }


    private void gotoMyFollowSchoolSetting() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "可以通过设置自己关注的学校来增加可漫游学校的范围", "取消", "去设置");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                startActivityForResult(new Intent(getContext(), FollowSchoolsActivity.class), 10012);
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getFragmentManager(), "go_to_follow_school_confirm");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy. EventBus calls the onEventMainThread methods on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void showTravelMapDialog() {
        ConfirmTravelMapDialogFragment fragment = ConfirmTravelMapDialogFragment.newInstance();
        fragment.setOnConfirmListener(new ConfirmTravelMapDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                gotoTravel();
                ThrdStatisticsAPI.submitActionLog("ev_nearby_site_crossing_click", "bottom_roam");
            }
        });
        fragment.show(getFragmentManager(), "confirm");
    }


    private void getSchools(final int offset) {
        User user = SummerApplication.getInstance().getCurrentUser();
        // Built from the current user's stored latitude and longitude plus the offset; no filter
        // values are sent.
        new NearbySchoolsUseCase(new NearbyRepo()).execute(new NearbySchoolsReq(user.getLat(), user.getLng(), offset), new UseCase.UseCaseCallback<List<School>>() {
            @Override
            public void onSuccess(List<School> data) {
                hideRefresh(true);
                onSchoolsGeted(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideRefresh(true);
                // Rolls back a failed load-more. If the page at 40 fails while schoolOffset is
                // still 40, it becomes 20, so the next load-more asks for 40 again. A failed first
                // page at offset 0, or a page whose offset has since moved on, leaves schoolOffset
                // alone.
                if (offset > 0 && schoolOffset == offset) {
                    schoolOffset = offset - 20;
                }
                ToastUtils.show(codeMessageResp);
            }
        });
    }


    public void refreshByFilterChanged() {
        // Unlike refresh(true), this shows no spinner and asks for no location.
        schoolOffset = 0;
        getSchools(schoolOffset);
    }

    /**
     * Advances the list's own offset by one page of 20 before the request. In any mode other than
     * "normal", the next user page comes from the travel position. viewMode only leaves "normal"
     * through a TravelEvent, which also sets travelLatLng.
     */
    private void loadMore(boolean isSchools) {
        if (isSchools) {
            schoolOffset += 20;
            getSchools(schoolOffset);
        } else {
            offset += 20;
            if("normal".equals(viewMode)){
                // Normal mode sends schoolId and the current user's position; the travel branch
                // sends neither.
                getRoamingUsers(schoolId, offset, gender, status, provId, mAgeStart, mAgeEnd, mConstellation, sexual, department, mActiveToday, need_has_photo);
            }else{
                getTravelingUsers(20, offset, gender, status, provId, mAgeStart, mAgeEnd, mConstellation, sexual, department, viewMode, travelLatLng.latitude, travelLatLng.longitude, mActiveToday, need_has_photo);
            }
        }
    }

    /**
     * "normal" queries around the current user's position. Any other value comes from a
     * TravelEvent and is sent as the request's view_mode together with travelLatLng.
     */
    private String viewMode = "normal";
    private LatLng travelLatLng;

    private void refresh(final boolean isSchools) {
        // The spinner is shown first, and each request callback hides it.
        showRefresh(isSchools);
        // Any mode other than "normal" skips the location request and queries around travelLatLng. Every other case
        // asks LocationManager first and only then resets offset and loads.
        if(!isSchools && !"normal".equals(viewMode)){
            offset = 0;
            getTravelingUsers(20, 0, gender, status, provId, mAgeStart, mAgeEnd, mConstellation, sexual, department, viewMode, travelLatLng.latitude, travelLatLng.longitude,mActiveToday, need_has_photo);
            return;
        }
        // The offsets are reset inside this callback, so they change only once the location answer
        // arrives.
        LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    hideRefresh(isSchools);
                }
                if (isSchools) {
                    schoolOffset = 0;
                    getSchools(schoolOffset);
                } else {
                    offset = 0;
                    getRoamingUsers(schoolId, offset, gender, status, provId, mAgeStart, mAgeEnd, mConstellation, sexual, department, mActiveToday, need_has_photo);
                }
            }
        });
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        // Skipped before the views are bound and while the traveling header is shown, so these
        // page-view logs cover only the school view. The value logged is the user-list offset, for
        // example 40 after two load-mores.
        if (roamedLL == null || roamedLL.getVisibility() == View.VISIBLE) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("scroll_page_num", String.valueOf(offset));
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_nearby_roam_visible", map);
        } else {
            ThrdStatisticsAPI.submitLog("pv_nearby_roam_disapper", map);
        }
    }

    RoamStatusListener roamStatusListener;

    public void setRoamStatusListener(RoamStatusListener roamStatusListener) {
        this.roamStatusListener = roamStatusListener;
    }

    @Override
    public String getSTPageName() {
        return "漫游列表";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roam_nearby;
    }

    private void getRoamingUsers(String schoolId, final int offset, int gender, int status, String provId, int ageStart, int ageEnd, int contellation, int sexual, String dept, boolean active, boolean need_has_photo) {
        User user = SummerApplication.getInstance().getCurrentUser();
        // Asks for a page of 20 from offset, around the current user's stored position. school_id
        // is set from the roamed school when one has been picked.
        NearbyReq req = new NearbyReq(user.getLat(), user.getLng(), 20, offset);
        req.setGender(gender);
        req.setSchool_id(schoolId);
        req.setProvince_id(provId);
        req.setRelationship_status(status);
        // DateUtils turns the age bounds into a birthday range, and the request gets bounds only
        // when exactly two entries come back.
        String[] birthdayRangeByAge = DateUtils.getBirthdayRangeByAge(ageStart, ageEnd);
        if(birthdayRangeByAge != null && birthdayRangeByAge.length == 2){
            req.setAgeStart(birthdayRangeByAge[0]);
            req.setAgeEnd(birthdayRangeByAge[1]);
        }
        req.setConstellation(contellation);
        req.sexual = sexual;
        req.department = dept;
        // view_mode is fixed to "normal" here; getTravelingUsers sends the caller's mode instead.
        req.view_mode = "normal";
        req.today_active_eq = active;
        req.need_has_photo = need_has_photo;
        new NearbyUseCase(new NearbyRepo()).execute(req,
                new UseCase.UseCaseCallback<List<User>>() {
                    @Override
                    public void onSuccess(List<User> data) {
                        hideRefresh(false);
                        onNearbiesGeted(data);
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        hideRefresh(false);
                        // Uses the same rollback rule as schools. The field is qualified because
                        // the parameter shadows it.
                        if (offset > 0 && RoamNearbyFragment.this.offset == offset) {
                            RoamNearbyFragment.this.offset = offset - 20;
                        }
                        ToastUtils.show(codeMessageResp);
                    }
                });
    }

    private void getTravelingUsers(final int numOfOnePage, final int offset, int gender, int status, String provId, int ageStart, int ageEnd, int contellation, int sexual, String dept, String viewMode, double lat, double lng, boolean active, boolean need_has_photo) {
        // Built around the given lat and lng, which both callers take from travelLatLng. The page
        // size is numOfOnePage, which both pass as 20, and no school id is sent.
        NearbyReq req = new NearbyReq(lat, lng, numOfOnePage, offset);
        req.setGender(gender);
        req.setRelationship_status(status);
        req.setProvince_id(provId);
        String[] birthdayRangeByAge = DateUtils.getBirthdayRangeByAge(ageStart, ageEnd);
        if(birthdayRangeByAge != null && birthdayRangeByAge.length == 2){
            req.setAgeStart(birthdayRangeByAge[0]);
            req.setAgeEnd(birthdayRangeByAge[1]);
        }
        req.setConstellation(contellation);
        req.sexual = sexual;
        req.department = dept;
        req.view_mode = viewMode;
        req.today_active_eq = active;
        req.need_has_photo = need_has_photo;
        new NearbyUseCase(new NearbyRepo()).execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                hideRefresh(false);
                onNearbiesGeted(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideRefresh(false);
                // Uses the same rollback as getRoamingUsers, so a failed travel page at 40 moves
                // offset back to 20.
                if (offset > 0 && RoamNearbyFragment.this.offset == offset) {
                    RoamNearbyFragment.this.offset = offset - 20;
                }
                ToastUtils.show(codeMessageResp);
            }
        });
    }

}
