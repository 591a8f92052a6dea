/*
 * Lists interest groups in a RecyclerView and pages through them using a shared offset field.
 * initView reads the arguments, wires the adapter, row decoration and swipe listener, then calls
 * refreshData, which resets offset to 0 and fetches the first page. The adapter's load-more
 * callback fetches from the current offset. getData picks one of three use cases, and each success
 * callback hands its page to onDataGeted, which appends rows, moves offset to the row count and
 * decides whether paging has ended. Row taps open the detail screen and follow taps toggle the
 * follow state, and both also submit a statistics log.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.GetRecommendHobbiesUseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.domain.DeleteFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetAllInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.domain.GetUserFollowingInterestGroupsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows interest groups from one of three sources, picked from the arguments. TYPE_RECOMMEND shows
 * the recommended list. A non-empty user_id shows the groups that user follows. Otherwise it shows
 * all groups, filtered by categoryId. Rows load page by page.
 */
public class AllInterestGroupFragment extends BaseLoadFragment implements AllInterestGroupAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AllInterestGroupFragment";
    /**
     * Created in initView over mList, so it reads the same list instance that onDataGeted clears
     * and appends to.
     */
    private AllInterestGroupAdapter mAdapter;
    /**
     * Backing rows for the adapter. The list is cleared only when a page for offset 0 arrives and
     * is never replaced, because the adapter keeps this reference.
     */
    private List<InterestGroup> mList = new ArrayList<>();
    /**
     * Start index of the next page. After each page is applied it equals mList.size(), and
     * refreshData sets it back to 0. Callbacks compare their request offset with this field to
     * drop stale pages.
     */
    private int offset;
    /**
     * Dereferenced in initView without a null check, so it must be assigned before initView runs.
     * The same holds for the swipe layout and the empty view below.
     */
    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RelativeLayout loadEmptyRL;
    /**
     * Optional outside listener that is told after a pull-to-refresh has started a reload. Null
     * means no one is told.
     */
    MainInterestGroupFragment.OnRefreshListener onRefreshListener;
    public static final String extra_category_id = "category_id";
    /**
     * Stays 0 when there are no arguments, so such a fragment falls through to the user_id and
     * category checks in getData.
     */
    private int type; //0--兴趣小组列表 1--推荐列表
    private String userId;
    private String categoryId;

    /**
     * Returns a fragment with no arguments. Callers that want the recommend, user or category mode
     * must set arguments before initView reads them.
     */
    public static AllInterestGroupFragment newInstance() {
        AllInterestGroupFragment fragment = new AllInterestGroupFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnFreshListener(MainInterestGroupFragment.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_interest_group;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments are read here, not in onCreate, so they must be set before the view is
        // created. Absent keys leave userId and categoryId null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("user_id");
            categoryId = getArguments().getString(extra_category_id);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new AllInterestGroupAdapter(mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        // Load-more reuses the current offset, which onDataGeted has already moved past the rows
        // shown. For example, after two full pages it asks for rows starting at twice
        // Const.default_limit.
        mAdapter.setLoadMoreListener(new AllInterestGroupAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(Const.default_limit, offset);
            }

        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 1dp gap below it, converted to pixels for the current screen.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1.0F);
            }
        });
        // The cast assumes the empty view sits inside a FrameLayout. The margin is read only here,
        // so setEmptyViewMarginTop takes effect only when called before initView.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadEmptyRL.getLayoutParams();
        layoutParams.topMargin = emptyViewMarginTop;
        loadEmptyRL.setLayoutParams(layoutParams);
        // Loads the first page as soon as the views are wired, which also shows the refresh
        // spinner.
        refreshData();
    }

    private int emptyViewMarginTop;

    public void setEmptyViewMarginTop(int emptyViewMarginTop) {
        this.emptyViewMarginTop = emptyViewMarginTop;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Pull-to-refresh handler. It reloads from the start and then forwards the event, so a parent
     * screen can refresh its own content too.
     */
    @Override
    public void onRefresh() {
        refreshData();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting offset first makes onDataGeted clear the old rows, and it makes callbacks of
        // pages still in flight discard their results.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    /**
     * The offset parameter is final so each callback keeps the value it asked for, even after the
     * field has moved on.
     */
    private void getData(int limit, final int offset) {
        // TYPE_RECOMMEND takes precedence over user_id, and user_id takes precedence over
        // categoryId. The same order decides the statistics label in onItemClicked.
        if (type == AllInterestGroupActivity.TYPE_RECOMMEND) {
            GetRecommendHobbiesUseCase getRecommendHobbiesUseCase = new GetRecommendHobbiesUseCase(new UserRepo());
            getRecommendHobbiesUseCase.execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> list) {
                    // Drops a page whose offset no longer matches, e.g. a page requested at 20
                    // that returns after a refresh has reset the field to 0. The spinner is then
                    // left to the newer request.
                    if (offset != AllInterestGroupFragment.this.offset) return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    // Errors are not checked for staleness. They stop the spinner and show the
                    // message, and rows and offset stay unchanged, so the same page can be
                    // requested again.
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(resp.getMessage());
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            GetUserFollowingInterestGroupsUseCase useCase = new GetUserFollowingInterestGroupsUseCase(new UsersRepo());
            useCase.execute(new GetUserActivitiesReq(userId, limit, offset), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> activities) {
                    if (offset != AllInterestGroupFragment.this.offset) return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(activities);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(error.getMessage());
                }
            });
        } else {
            GetAllInterestGroupUseCase getAllInterestGroupUseCase = new GetAllInterestGroupUseCase(new InterestGroupRepo());
            // categoryId may be null here when the argument was not given, and it is passed
            // through as is.
            getAllInterestGroupUseCase.execute(new GetInterestGroupReq(categoryId, "", new PageReq(limit, offset)), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> list) {
                    if (offset != AllInterestGroupFragment.this.offset) return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(list);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(resp.getMessage());
                }
            });
        }

    }

    /**
     * Applies one page. A page for offset 0 replaces the rows. Paging ends when the page is null,
     * empty or shorter than Const.default_limit, so a full page always leaves load-more on. Then
     * offset becomes the new row count, and the empty view shows only while no rows exist.
     */
    private void onDataGeted(List<InterestGroup> list) {
        if (offset == 0) {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (list.size() < Const.default_limit)
                mAdapter.setEnd(true);
            else
                mAdapter.setEnd(false);
        }
        if (list != null)
            mList.addAll(list);
        // Taking the list size rather than adding the page length keeps offset correct after a
        // refresh clears the list. For example, with 20 old rows, a new first page of 20 gives 20,
        // not 40.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        if (mList != null && !mList.isEmpty())
            loadEmptyRL.setVisibility(View.GONE);
        else loadEmptyRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(InterestGroup list) {
        // The detail screen opens before logging, and the log label follows the same mode order as
        // getData.
        InterestGroupDetailActivity.startSelf(getContext(), list);
        if (type == AllInterestGroupActivity.TYPE_RECOMMEND) {
            HashMap<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("action_type", "hobby_group_recommend_list");
            ThrdStatisticsAPI.submitLog("pv_hobby_group_details", statisticsMap);
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            HashMap<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("action_type", "other_user_followed");
            ThrdStatisticsAPI.submitLog("pv_hobby_group_details", statisticsMap);
            return;
        }
        HashMap<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("action_type", "hobbygroup_list_home");
        ThrdStatisticsAPI.submitLog("pv_hobby_group_details", statisticsMap);
    }

    /**
     * Sends follow or unfollow to the server according to group.followed, with a loading dialog
     * shown until the call returns.
     */
    @Override
    public void onFollowClicked(InterestGroup group) {
        showLoadingDialog();
        if (group.followed) {
            DeleteFollowInterestGroupUseCase deleteFollowInterestGroupUseCase = new DeleteFollowInterestGroupUseCase(new InterestGroupRepo());
            deleteFollowInterestGroupUseCase.execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    hideLoadingDialog();
                    // The flag is flipped only after the server call succeeds, on the group object
                    // passed in, and then the whole list is redrawn. On error the flag is left as
                    // it was.
                    group.followed = false;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    showErrorToast(resp.getMessage());
                }
            });
        } else {
            PostFollowInterestGroupUseCase postFollowInterestGroupUseCase = new PostFollowInterestGroupUseCase(new InterestGroupRepo());
            postFollowInterestGroupUseCase.execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    hideLoadingDialog();
                    group.followed = true;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    showErrorToast(resp.getMessage());
                }
            });
        }
        // Logged as soon as the button is tapped, for both follow and unfollow, before the result
        // is known. Here user_id is checked before type, unlike in getData. With TYPE_RECOMMEND
        // and no user_id, no action_type is added.
        HashMap<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("hobby_group_id", group.id);
        if (!TextUtils.isEmpty(userId)) {
            statisticsMap.put("action_type", "other_followed_hobby_groups");
        } else if (type == AllInterestGroupActivity.TYPE_COMMON) {
            statisticsMap.put("action_type", "hobby_group_home");
        }
        ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", statisticsMap);
    }

    /**
     * Fixed page label that does not change with the list mode.
     */
    @Override
    public String getSTPageName() {
        return "兴趣小组";
    }
}
