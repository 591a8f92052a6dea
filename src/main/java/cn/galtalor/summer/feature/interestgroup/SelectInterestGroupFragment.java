/*
 * Shows a paged list of interest groups and returns the tapped group to the hosting activity as an
 * activity result. The fragment arguments pick the source. type 1 gives recommended hobbies.
 * Otherwise a non-empty user_id gives the groups that user follows, with a "no group" entry added
 * to the first page. Otherwise it lists all groups in category_id. onRefresh loads from offset 0,
 * the adapter's load-more callback loads from the current offset, and onDataGeted merges each page
 * and advances offset. Follow taps toggle the follow state through the server and log an event
 * when following.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
 * The adapter calls back here for item taps and follow taps, and the swipe layout calls back here
 * for pull-to-refresh.
 */
public class SelectInterestGroupFragment extends BaseLoadFragment implements AllInterestGroupAdapter.OnItemClickListener ,
        SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SelectInterestGroupFragment";

    public static SelectInterestGroupFragment newInstance() {
        return new SelectInterestGroupFragment();
    }

    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    private AllInterestGroupAdapter mAdapter;
    /**
     * The adapter reads this same list object, so every change here must be followed by a notify
     * call on mAdapter.
     */
    private List<InterestGroup> mList = new ArrayList<>();
    private String categoryId;
    /**
     * This is 0 when no arguments are given, which selects neither the recommended source nor the
     * type-0 action_type logging.
     */
    private int type;
    private String userId;
    /**
     * Start index of the next page. Reset to 0 on refresh, otherwise set to the number of server
     * items in mList after each page.
     */
    private int offset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_interest_group;
    }


    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // The layout manager is set before the adapter is built because the adapter's constructor
        // reads it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new AllInterestGroupAdapter(mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new AllInterestGroupAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // This reads the field offset at call time, so it continues from wherever the last
                // successful page left it.
                getData(Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 实现分割线
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });

        // Arguments are read before onRefresh because getData picks its source from type and
        // userId.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            type = getArguments().getInt("type");
            userId = getArguments().getString("user_id");
        }

        // This first load shows the refresh spinner and clears any old contents.
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // A zero offset makes onDataGeted clear the list instead of appending to it.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    /**
     * The parameter offset shadows the field, so the callbacks below test the requested offset,
     * while onDataGeted tests the field.
     */
    private void getData(int limit, int offset) {

        // Sources are checked in order: type 1 first, then a user id, then the category.
        if (type == 1) {
            new GetRecommendHobbiesUseCase(new UserRepo()).execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> result) {
                    // The spinner is stopped on both success and error in every branch.
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(result);
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    // On error setEnd is not called, so the adapter stays in its loading state and
                    // scrolling asks for nothing more until a later successful result.
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        } else if (!TextUtils.isEmpty(userId)) {
            new GetUserFollowingInterestGroupsUseCase(new UsersRepo()).execute(new GetUserActivitiesReq(userId, limit, offset), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> result) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    // This is the captured parameter, so the placeholder is added only to a
                    // first-page result.
                    if (offset == 0) {
                        //添加一项不选择任何小组
                        InterestGroup dummy = new InterestGroup();
                        dummy.title = "不选择任何小组";
                        // The placeholder's id "none" is what onItemClicked passes back as
                        // group_id when this row is chosen.
                        dummy.id = "none";
                        dummy.content = "选择合适的小组，可以获得更多曝光";
                        // The result here must be non-null and mutable, or this insert throws.
                        result.add(0, dummy);
                    }
                    onDataGeted(result);

                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        } else {
            new GetAllInterestGroupUseCase(new InterestGroupRepo())
                    .execute(new GetInterestGroupReq(categoryId, "", new PageReq(limit, offset)),
                            new UseCase.UseCaseCallback<List<InterestGroup>>() {
                                @Override
                                public void onSuccess(List<InterestGroup> result) {
                                    mSummerSwipeRefreshLayout.setRefreshing(false);
                                    onDataGeted(result);
                                }

                                @Override
                                public void onError(CodeMessageResp codeMessageResp) {
                                    mSummerSwipeRefreshLayout.setRefreshing(false);
                                    showErrorToast(codeMessageResp.getMessage());
                                }
                            });
        }
    }

    private void onDataGeted(List<InterestGroup> result) {
        // Only a first-page result replaces the list; later pages are appended to it.
        if (offset == 0) {
            mList.clear();
        }
        if (result == null || result.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than the limit marks the end. With a limit of 20, a page of 12 ends
            // paging and a full 20 keeps it open. In the user branch the placeholder counts too,
            // so 19 server rows plus the placeholder do not end paging.
            if (result.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (result != null) {
            mList.addAll(result);
        }
        // The condition matches the user-following branch of getData, where mList holds the
        // placeholder, so it is not counted. For example, the placeholder plus 20 groups gives 21
        // entries and an offset of 20.
        offset = (type != 1 && !TextUtils.isEmpty(userId) && !mList.isEmpty()) ? mList.size() - 1 : mList.size();
        // A full notify also rebinds the footer, so it reflects the isEnd value just set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(InterestGroup group) {
        // The selected group's id and title go back to the hosting activity, which is then closed.
        if(group != null){
            Intent data = new Intent();
            data.putExtra("group_id", group.id);
            data.putExtra("group_name", group.title);
            ((Activity)getContext()).setResult(Activity.RESULT_OK, data);
            ((Activity)getContext()).finish();
        }
    }

    @Override
    public void onFollowClicked(final InterestGroup group) {
        // The dialog is hidden in every callback below, whether the request succeeds or fails.
        showLoadingDialog();

        // The choice uses the local followed flag, which changes only after the server call
        // succeeds.
        if(group.followed){
            //已关注，点击取消关注
            new DeleteFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    hideLoadingDialog();
                    // The same object sits in mList, so updating it and notifying redraws the row
                    // with its new state.
                    group.followed = false;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    showErrorToast(codeMessageResp.getMessage());
                }
            });
        }else{
            //未关注，点击关注
            new PostFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    hideLoadingDialog();
                    group.followed = true;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    hideLoadingDialog();
                    showErrorToast(codeMessageResp.getMessage());
                }
            });

            // The statistics event is sent as soon as the follow request starts, not after it
            // succeeds; unfollowing logs nothing.
            HashMap<String, String> params = new HashMap<>();
            params.put("hobby_group_id", group.id);
            // A user id takes priority here even when type is 1. With type 1 and no user id, the
            // event has no action_type.
            if(!TextUtils.isEmpty(userId)){
                //用户主页 关注小组
                params.put("action_type", "other_followed_hobby_groups");
            }else if(type == 0){
                //小组首页 关注小组
                params.put("action_type", "hobby_group_home");
            }

            ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", params);
        }

    }
}
