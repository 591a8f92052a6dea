/*
 * Shows one paged, pull-to-refresh list of users. The integer "type" argument picks the source:
 * subscription followers, visitors, interviewees, nearby users, random-call history, suitors, my
 * likes, roaming school, travel map, current situation, or recommended users for any other value.
 * initView reads the arguments, wires the adapter and calls refreshData, which sets offset to 0
 * and calls getData; the adapter's load-more callback calls getData with the current offset. Every
 * request callback stops the refresh spinner and hands its result to onDataGeted, which replaces
 * or extends mList, moves offset to the list size and decides whether more pages may load. filter
 * stores the search criteria that the roaming-school and travel-map requests send, and item clicks
 * open a profile.
 */
package cn.galtalor.summer.common;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetIntervieweesUseCase;
import cn.galtalor.summer.common.domain.GetRecommendUserReq;
import cn.galtalor.summer.common.domain.GetRecommendUsersUseCase;
import cn.galtalor.summer.common.domain.GetVisitorsUseCase;
import cn.galtalor.summer.common.domain.ResetVisitorCountsUseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetMyLikesUseCase;
import cn.galtalor.summer.feature.main.domain.GetSuitorsUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.VisitorOpenVipEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.randomvoicecall.domain.GetRandomCallHistoryUseCase;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionFollowersUseCase;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.maps.model.LatLng;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own row-click listener and its own pull-to-refresh listener; onRefresh simply calls
 * refreshData.
 */
public class CommonUsersListFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, SummerSwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = CommonUsersListFragment.class.getSimpleName();
    private UserAdapter mAdapter;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout bottom_bar_ll;

    /**
     * Sent as the id of the subscription-followers request.
     */
    public String id;
    /**
     * Sent with roaming-school requests and passed on when a roaming-school profile is opened.
     */
    public String school_id;
    /**
     * Chooses the branch in getData, onResume, onItemClicked and getActionType, and is also handed
     * to the adapter.
     */
    private int type;

    /**
     * The fields from here to current_situation_id_in are set only by filter(). Until it runs they
     * hold 0, false or null. getData reads them only for TYPE_ROAM_SCHOOL and TYPE_TRAVEL_MAP.
     */
    private String provId;
    private int gender;
    private int status;
    private int mAgeStart;
    private int mAgeEnd;
    private int mConstellation;
    private int sexual;
    private String department;
    private boolean mActiveToday;
    private boolean need_has_photo;
    private String current_situation_id_in;
    /**
     * The adapter holds this same list, so onDataGeted edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<User> mList = new ArrayList<>();
    private String actionType;
    private String viewMode;
    /**
     * Stays null until filter() runs; it is forwarded to the profile screen on roaming-school and
     * travel-map clicks.
     */
    private NearbyFilterEvent filterEvent;

    /**
     * Read from the arguments; getDouble gives 0.0 when the key is absent.
     */
    public double lat;
    public double lng;

    public static CommonUsersListFragment newInstance() {
        CommonUsersListFragment fragment = new CommonUsersListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_members;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The arguments Bundle must be set before the view is built, because getArguments()
        // returns null otherwise and these reads would throw.
        id = getArguments().getString("id");
        school_id = getArguments().getString("school_id");
        type = getArguments().getInt("type");
        actionType = getArguments().getString("action_type");
        viewMode = getArguments().getString("view_mode");
        lat = getArguments().getDouble("lat");
        lng = getArguments().getDouble("lng");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new UserAdapter(mList, mRecyclerView);
        mAdapter.setType(type);
        mAdapter.setItemClickedListener(this);
        // offset is the field that onDataGeted sets to the list size, so the next page starts
        // right after the last row already shown.
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Adds a 1dp gap under every row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1.0F);
            }
        });
        // Only VIP users get the reset confirmation. Other users get the pay dialog for the
        // "reset_visit_count" goods id.
        mAdapter.setItemResetClickedListener(new UserAdapter.ItemResetClickedListener() {
            @Override
            public void onItemResetClicked(User user) {
                if (SummerKeeper.readUser().isVip()) {
                    showResetDialog(user.getId());
                } else {
                    openVip("reset_visit_count");
                }

            }
        });
        // The first load starts here, because initData adds nothing.
        refreshData();
    }

    /**
     * Count of rows already loaded, sent as the page start. 0 means the next result replaces the
     * list instead of extending it.
     */
    private int offset;


    private void showResetDialog(String userId) {
        CustomDialog show = new CustomDialog(getContext());
        // The confirm button closes the dialog before it sends the reset; cancel only closes it.
        show.show("确认将对Ta的访问次数重置为1次？", R.string.confirm, R.string.cancel, view -> {
            show.dismiss();
            resetVisitorCount(userId);
        }, view -> show.dismiss());
    }

    private void resetVisitorCount(String userId) {
        UseCase useCase = new ResetVisitorCountsUseCase(new UserRepo());
        useCase.execute(new IdReq(userId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object user) {
                // Reloads from the first page so the reset count appears; on error only the
                // message is shown.
                onRefresh();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // offset must be 0 before getData runs, because onDataGeted clears mList only when offset
        // is 0.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bar reflects a VIP purchase made on another screen; other
        // list types never touch the bar.
        if (type == CommonUsersListActivity.TYPE_INTERVIEWEES) {
            updateBottomShow();
        }

    }

    private void updateBottomShow() {
        // The pay bar is visible only to users who are not VIP.
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            bottom_bar_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_bar_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class calls this when the pay button is clicked.
     */
    public void onClickOpenVip() {
        openVip("visitor_record");
    }

    private void openVip(String goodsId) {
        // After a successful payment it hides the bar, reloads the list and posts
        // VisitorOpenVipEvent on EventBus for other subscribers.
        PayDialogFragment.startSelf(getFragmentManager(), 0, goodsId, new PayResultListener() {
            @Override
            public void onSuccess() {
                updateBottomShow();
                refreshData();
                EventBus.getDefault().post(new VisitorOpenVipEvent());
            }
        });
    }

    /**
     * The parameter shadows the field and is what each branch sends. Every branch follows the same
     * pattern: build a request, run a use case, and on success or error stop the spinner and call
     * onDataGeted, with null on error.
     */
    private void getData(final int offset) {
        if (type == CommonUsersListActivity.TYPE_SUBSCRIPTION_FOLLOWERS) {
            UseCase useCase = new GetSubscriptionFollowersUseCase(new CommonRepo());
            useCase.execute(new IdPageReq(this.id, offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);

                }
            });
        } else if (type == CommonUsersListActivity.TYPE_VISITOR) {
            UseCase useCase = new GetVisitorsUseCase(new UserRepo());
            useCase.execute(new PageReq(offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);

                }
            });
        } else if (type == CommonUsersListActivity.TYPE_INTERVIEWEES) {
            UseCase useCase = new GetIntervieweesUseCase(new UserRepo());
            useCase.execute(new PageReq(offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);

                }
            });

        } else if (type == CommonUsersListActivity.TYPE_FELLOW_VILLAGER) {
            // In "map" view mode the argument coordinates are used; otherwise the current user's
            // stored location is. A city filter is added only when the user has a city.
            User user = SummerApplication.getInstance().getCurrentUser();
            NearbyReq req = null;
            if ("map".equals(viewMode)) {
                req = new NearbyReq(lat, lng, Const.default_limit, offset);
            } else {
                req = new NearbyReq(user.getLat(), user.getLng(), Const.default_limit, offset);
            }
            req.view_mode = viewMode;
            if (user.hasCity()) {
                req.setCity_id(user.getCity().getId());
            }



            UseCase useCase = new NearbyUseCase(new NearbyRepo());
            useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(users);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        } else if (type == CommonUsersListActivity.TYPE_RANDOM_VOICE_CALL_HISTORY || type == CommonUsersListActivity.TYPE_RANDOM_VIDEO_CALL_HISTORY) {
            // Call records are turned into users before they reach onDataGeted, so offset counts
            // call records.
            UseCase useCase = new GetRandomCallHistoryUseCase(new CommonRepo());
            // The id field carries "0" for TYPE_RANDOM_VOICE_CALL_HISTORY and "1" for
            // TYPE_RANDOM_VIDEO_CALL_HISTORY.
            useCase.execute(new IdPageReq("" + (type == CommonUsersListActivity.TYPE_RANDOM_VOICE_CALL_HISTORY ? 0 : 1), offset), new UseCase.UseCaseCallback<List<RandomCall>>() {

                @Override
                public void onSuccess(List<RandomCall> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(getUsersFromRandomCallHistory(list));
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        } else if (type == CommonUsersListActivity.TYPE_LIKE_ME) {
            UseCase useCase = new GetSuitorsUseCase(new UserRepo());
            useCase.execute(new PageReq(offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });

        } else if (type == CommonUsersListActivity.TYPE_MY_LIKES) {
            UseCase useCase = new GetMyLikesUseCase(new UserRepo());
            useCase.execute(new PageReq(offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });

        } else if (type == CommonUsersListActivity.TYPE_ROAM_SCHOOL) {
            // Search centres on the current user's location, with pages of 20 and every stored
            // filter field.
            User user = SummerApplication.getInstance().getCurrentUser();
            NearbyReq req = new NearbyReq(user.getLat(), user.getLng(), 20, offset);
            req.setSchool_id(school_id);
            req.setGender(gender);
            req.setProvince_id(provId);

            req.setRelationship_status(status);


            // The age bounds are turned into a birthday range and sent only when exactly two
            // values come back. Otherwise no age filter is sent.
            String[] rangeByAge = DateUtils.getBirthdayRangeByAge(mAgeStart, mAgeEnd);
            if (rangeByAge != null && rangeByAge.length == 2) {
                req.setAgeStart(rangeByAge[0]);
                req.setAgeEnd(rangeByAge[1]);
            }
            req.setConstellation(mConstellation);
            req.sexual = sexual;
            req.department = department;
            req.view_mode = "normal";
            req.today_active_eq = mActiveToday;
            req.need_has_photo = need_has_photo;
            req.current_situation_id_in = current_situation_id_in;

            UseCase useCase = new NearbyUseCase(new NearbyRepo());
            useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(users);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });

        } else if (type == CommonUsersListActivity.TYPE_TRAVEL_MAP) {
            NearbyReq req;
            // Unlike TYPE_ROAM_SCHOOL, this uses the argument lat/lng and sends no school or
            // current-situation filter.
            req = new NearbyReq(lat, lng, 20, offset);
            req.setGender(gender);
            req.setProvince_id(provId);

            req.setRelationship_status(status);


            String[] rangeByAge = DateUtils.getBirthdayRangeByAge(mAgeStart, mAgeEnd);
            if (rangeByAge != null && rangeByAge.length == 2) {
                req.setAgeStart(rangeByAge[0]);
                req.setAgeEnd(rangeByAge[1]);
            }
            req.setConstellation(mConstellation);
            req.sexual = sexual;
            req.department = department;
            req.view_mode = "map";
            req.today_active_eq = mActiveToday;
            req.need_has_photo = need_has_photo;

            UseCase useCase = new NearbyUseCase(new NearbyRepo());
            useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(users);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });

        } else if (type == CommonUsersListActivity.TYPE_CURRENT_SITUATION) {// 此时此刻
            // Sends only the location and the "current_situation" view mode; stored filters are
            // ignored.
            User user = SummerApplication.getInstance().getCurrentUser();
            NearbyReq req;
            req = new NearbyReq(user.getLat(), user.getLng(), Const.default_limit, offset);
            req.view_mode = "current_situation";

            UseCase useCase = new NearbyUseCase(new NearbyRepo());
            useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(users);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });

        } else {
            // Also reached for any type value that matches no branch above.
            UseCase useCase = new GetRecommendUsersUseCase(new UserRepo());
            useCase.execute(new GetRecommendUserReq(false, offset), new UseCase.UseCaseCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> list) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        }
    }

    private void onDataGeted(List<User> en) {
        // A page of at least 20 rows leaves load-more open. A shorter page, an empty one or null
        // closes it. For example, if the first page has 20 rows, offset becomes 20 and load-more
        // asks for offset 20. If that page has 7 rows, offset becomes 27 and loading stops.
        if (en != null && en.size() >= 20) {
            mAdapter.setLoaded(false);
        } else {
            mAdapter.setLoaded(true);
        }
        // On error the list and offset stay as they were, but load-more is already closed.
        if (en == null) {
            return;
        }
        if (offset == 0) {
            mList.clear();
        }
        mList.addAll(en);
        // The next page starts after every row now held.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(User user) {
        // Users who visited anonymously cannot be opened; a toast explains this instead.
        if (user.anonymous_visit) {
            ToastUtils.show("对方已开启隐身访问");
            return;
        }
        if (type == CommonUsersListActivity.TYPE_ROAM_SCHOOL) {
            try {
                // Collects the ids of the rows below the clicked user, so the profile screen can
                // move on through the same results. It also passes offset, the filter event, the
                // coordinates and the school. For example, a click on row 2 of 5 passes the ids of
                // rows 3 and 4.
                int index = mList.indexOf(user);
                if (index >= 0) {
                    List<User> subList = mList.subList(index + 1, mList.size());
                    ArrayList<CharSequence> idList = new ArrayList<>();
                    for (User user1 : subList) {
                        if (user1 != null && user1.getId() != null) {
                            idList.add(user1.getId());
                        }
                    }
                    LatLng latLng = new LatLng(lat, lng);
                    OtherActivity.startSelf(getContext(), user.getId(), stFromPage, "rome_users", idList, offset, "normal", filterEvent, latLng, school_id, false);
                    return;
                }
            } catch (Exception e) {
                // Any exception while building that list falls back to opening just this profile.
                OtherActivity.startSelf(getContext(), user.getId(), stFromPage, "rome_users");
            }
        } else if (type == CommonUsersListActivity.TYPE_TRAVEL_MAP) {
            try {
                // Same as the roaming-school case, but tagged "site_crossing" with "map" mode and
                // no school id.
                int index = mList.indexOf(user);
                if (index >= 0) {
                    List<User> subList = mList.subList(index + 1, mList.size());
                    ArrayList<CharSequence> idList = new ArrayList<>();
                    for (User user1 : subList) {
                        if (user1 != null && user1.getId() != null) {
                            idList.add(user1.getId());
                        }
                    }
                    LatLng latLng = new LatLng(lat, lng);
                    OtherActivity.startSelf(getContext(), user.getId(), stFromPage, "site_crossing", idList, offset, "map", filterEvent, latLng, null, false);
                    return;
                }
            } catch (Exception e) {
                OtherActivity.startSelf(getContext(), user.getId(), stFromPage, "site_crossing");
            }
        } else {
            // All other types tag the profile with getActionType().
            OtherActivity.startSelf(getContext(), user.getId(), stFromPage, getActionType());
        }

    }

    /**
     * The two random-call history types overwrite the field with fixed values. All other types
     * return the "action_type" argument unchanged.
     */
    @Override
    public String getActionType() {
        // TYPE_FELLOW_VILLAGER keeps the value read from the arguments.
        switch (type) {
            case CommonUsersListActivity.TYPE_FELLOW_VILLAGER:

                break;
            case CommonUsersListActivity.TYPE_RANDOM_VOICE_CALL_HISTORY:
                actionType = "fate_voice";//有缘语音
                break;
            case CommonUsersListActivity.TYPE_RANDOM_VIDEO_CALL_HISTORY:
                actionType = "fate_video";//有缘视频
                break;

        }
        return actionType;
    }

    /**
     * Each call's to_user has its bio replaced by the formatted match time ("匹配时间" means match
     * time). A null or empty list gives an empty list, which onDataGeted treats as the last page.
     */
    private List<User> getUsersFromRandomCallHistory(List<RandomCall> calls) {
        List<User> users = new ArrayList<>();
        if (calls == null || calls.size() <= 0) {
            return users;
        }
        for (RandomCall call : calls) {
            call.to_user.setBio("匹配时间：" + DateUtils.getGroupChatDisplayTime(call.updated_at));
            users.add(call.to_user);
        }
        return users;
    }

    /**
     * Stores the event so it can be forwarded when a profile is opened from TYPE_ROAM_SCHOOL and
     * TYPE_TRAVEL_MAP. It then reloads from the first page with the new criteria.
     */
    public void filter(NearbyFilterEvent filterEvent) {
        this.filterEvent = filterEvent;
        // getData reads these fields rather than the event. Only the roaming-school and travel-map
        // branches use them, and travel map leaves out current_situation_id_in.
        gender = filterEvent.gender;
        status = filterEvent.status;
        provId = filterEvent.provId;
        mAgeStart = filterEvent.ageStart;
        mAgeEnd = filterEvent.ageEnd;
        mConstellation = filterEvent.constellation;
        sexual = filterEvent.sexual;
        department = filterEvent.department;
        mActiveToday = filterEvent.todayActive;
        need_has_photo = filterEvent.need_has_photo;
        current_situation_id_in = filterEvent.current_situation_id_in;
        refreshData();
    }
}
