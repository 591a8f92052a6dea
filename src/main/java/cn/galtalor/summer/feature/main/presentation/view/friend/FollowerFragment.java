/*
 * Shows followers as a paged list with pull-to-refresh and load-more. initView wires the adapter
 * and listeners and asks for the first page. load() and onRefresh() both go through getFollowers,
 * whose callback hands each page to onFollowersGeted. That method replaces or extends the shared
 * list, moves offset to the list size and switches between the list and the empty view. A
 * generation counter lets a refresh ignore replies to requests started before it.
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
import cn.galtalor.summer.feature.main.domain.GetFollowersUseCase;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowerFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, UserAdapter.LoadMoreListener, SummerSwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are assigned by FollowerFragment_ViewBinding, and initView and the callbacks use
     * them without null checks.
     */
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout loadEmptyRL;
    public static FollowerFragment newInstance() {
        return new FollowerFragment();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_follower;
    }
    UserAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and then announced with
     * notifyDataSetChanged, never replaced.
     */
    List<User> followers = new ArrayList<>();
    /**
     * Start index of the next page, kept equal to followers.size() after each reply; 0 means the
     * next reply replaces the list instead of extending it.
     */
    int offset;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserAdapter(followers, mRecyclerView);
        mAdapter.setItemClickedListener(this);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);

        getFollowers(offset);
    }

    /**
     * Bumped by onRefresh; each request remembers the value it started with, and its callbacks do
     * nothing once the value has changed.
     */
    private int requestGeneration;

    /**
     * The offset parameter is only sent in the page request; whether the list is cleared is
     * decided later from the field offset.
     */
    public void getFollowers(int offset) {
        final int generation = requestGeneration;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        new GetFollowersUseCase(new UserRepo()).execute(new PageReq(20, offset), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                if (generation != requestGeneration) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onFollowersGeted(data);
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

    private void onFollowersGeted(List<User> data) {
        // onRefresh sets offset to 0 before requesting, so a refresh reply drops the old rows.
        if(offset == 0) {
            followers.clear();
        }
        // Pages hold 20 rows: with offset 20, a reply of 20 keeps load-more on, while a reply of 7
        // ends it and moves offset to 27.
        if (data == null || data.isEmpty()) {
            mAdapter.setLoaded(true);
        }else if (data.size() < 20) {
            // a short page means there is nothing more to load
            mAdapter.setLoaded(true);
        } else {
            mAdapter.setLoaded(false);
        }
        if (data != null) {
            followers.addAll(data);
        }
        offset = followers.size();
        mAdapter.notifyDataSetChanged();
        // With no rows the swipe layout is hidden and only the empty view shows.
        if (followers == null || followers.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClicked(User user) {
        OtherActivity.startSelf(getContext(), user.getId(),"粉丝", "其它");
    }

    @Override
    public void load() {
        getFollowers(offset);
    }

    @Override
    public void onRefresh() {
        // Invalidates any load-more reply still in flight, so an older page cannot be appended
        // after the list restarts from 0.
        requestGeneration++;
        offset=0;
        getFollowers(offset);
    }
}
