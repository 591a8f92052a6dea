/*
 * Shows a paged member list for one group in a RecyclerView with pull-to-refresh. initView reads
 * the group id from the arguments, wires the adapter and its load-more callback, then calls
 * refreshData. Each page is fetched through GetInterestGroupMembersUseCase, and onDataGeted
 * appends it to mList, the list the adapter was built on. requestGen counts refreshes so that
 * pages requested before the latest refresh can be dropped. Tapping a member opens that user's
 * profile screen.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupMembersUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InterestGroupMembersFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = InterestGroupMembersFragment.class.getSimpleName();
    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    private UserAdapter mAdapter;
    private List<User> mList = new ArrayList<>();
    /**
     * Start position of the next page. It is reset to 0 on refresh and set to mList.size() after
     * every accepted page.
     */
    private int offset;
    private String groupId;
    /**
     * Incremented by each refreshData call. Every getData call captures the value current when it
     * starts.
     */
    private int requestGen;

    public InterestGroupMembersFragment() {
    }

    public static InterestGroupMembersFragment newInstance() {
        InterestGroupMembersFragment fragment = new InterestGroupMembersFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_members;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Without arguments, groupId stays null and the request is still sent with a null id.
        if (getArguments() != null) {
            groupId = getArguments().getString("id");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new UserAdapter(mList,mRecyclerView);
        mAdapter.setItemClickedListener(this);
        mAdapter.setExtraTag("版主");
        // Load-more keeps the current generation, so its page is accepted unless a refresh happens
        // before it returns.
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(groupId, 20, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        // Runs the first load only after the adapter is attached, so the initial page lands in a
        // ready list.
        refreshData();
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
        // Offset must be 0 before getData so that onDataGeted clears the old list instead of
        // appending to it.
        offset = 0;
        requestGen++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(groupId, 20, offset);
    }

    private void getData(String groupId, int limit, int offset) {
        // Example: a load-more starts with gen 3, then the user pulls to refresh and requestGen
        // becomes 4. When the gen-3 page returns it is ignored, so it neither adds stale rows to
        // the fresh list nor moves offset.
        final int gen = requestGen;
        new GetInterestGroupMembersUseCase(new InterestGroupRepo())
                .execute(new GetInterestTopicsReq(groupId, new PageReq(limit, offset)), new UseCase.UseCaseCallback<List<User>>() {
                    @Override
                    public void onSuccess(List<User> data) {
                        if (gen != requestGen) {
                            return;
                        }
                        mSummerSwipeRefreshLayout.setRefreshing(false);
                        onDataGeted(data);
                    }

                    @Override
                    public void onError(CodeMessageResp errorBundle) {
                        mSummerSwipeRefreshLayout.setRefreshing(false);
                        showErrorToast(errorBundle.getMessage());
                    }
                });
    }

    private void onDataGeted(List<User> data) {
        // The page size is 20, matching the limit passed to getData, and a shorter or null page
        // marks the list as loaded. Example: 45 members arrive as pages of 20, 20 and 5, offset
        // goes 0, 20, 40, 45, and the page of 5 calls setLoaded(true).
        if (data == null || data.size() < 20) {
            mAdapter.setLoaded(true);
        } else {
            mAdapter.setLoaded(false);
        }
        if (offset == 0) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(User user) {
        OtherActivity.startSelf(getContext(), user.getId(), "兴趣小组成员", "hobby_group");
    }
}
