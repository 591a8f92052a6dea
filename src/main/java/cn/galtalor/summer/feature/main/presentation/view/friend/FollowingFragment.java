/*
 * Shows the users being followed as a paged list with pull-to-refresh and load-more. initView sets
 * up the adapter and listeners and requests page one. Refresh and load-more both call
 * getFollowings, whose callback passes the page to onFollowingsGeted. That method rebuilds or
 * extends followings, sets offset to its size and chooses between the list and the empty view.
 * requestGeneration lets a refresh discard replies from earlier requests.
 */
package cn.galtalor.summer.feature.main.presentation.view.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetFollowingsUseCase;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, UserAdapter.ItemClickedListener, UserAdapter.LoadMoreListener {
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Filled in by FollowingFragment_ViewBinding; the code below uses them without null checks.
     */
    RelativeLayout loadEmptyRL;
    public static FollowingFragment newInstance() {
        return new FollowingFragment();
    }
    UserAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is edited in place and followed by
     * notifyDataSetChanged.
     */
    List<User> followings = new ArrayList<>();
    /**
     * Next page start, equal to followings.size() after each reply; at 0 the next reply replaces
     * the list.
     */
    int offset;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserAdapter(followings, mRecyclerView);
        mAdapter.setItemClickedListener(this);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        getFollowings(offset);
    }

    @Override
    public void onRefresh() {
        // Makes pending load-more replies stale, so they cannot be appended after the list
        // restarts from 0.
        requestGeneration++;
        offset = 0;
        getFollowings(offset);
    }

    @Override
    public void onItemClicked(User user) {
        OtherActivity.startSelf(getContext(), user.getId(), "关注", "其它");
    }

    /**
     * Captured by each request; a callback whose captured value no longer matches returns without
     * touching the views.
     */
    private int requestGeneration;

    private void getFollowings(int offset) {
        // The offset parameter only goes into the request; clearing is decided from the field
        // offset.
        final int generation = requestGeneration;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        new GetFollowingsUseCase(new UserRepo()).execute(new PageReq(20, offset), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                if (generation != requestGeneration) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onFollowingsGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (generation != requestGeneration) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void load() {
        getFollowings(offset);
    }

    private void onFollowingsGeted(List<User> data) {
        // onRefresh zeroes offset before requesting, so its reply replaces the old rows.
        if(offset == 0) {
            followings.clear();
        }
        // With pages of 20: a first reply of 20 leaves load-more on and offset 20; a next reply of
        // 3 turns it off and offset becomes 23.
        if (data == null || data.isEmpty()) {
            mAdapter.setLoaded(true);
        }else if (data.size() < 20) {
            // a short page means there is nothing more to load
            mAdapter.setLoaded(true);
        } else {
            mAdapter.setLoaded(false);
        }
        if (data != null) {
            followings.addAll(data);
        }
        offset = followings.size();
        mAdapter.notifyDataSetChanged();
        // When empty, the swipe layout is hidden and the empty view shown instead.
        if (followings == null || followings.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_following;
    }
}
