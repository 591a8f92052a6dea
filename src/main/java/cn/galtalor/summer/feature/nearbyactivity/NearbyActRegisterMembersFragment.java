/*
 * Shows the paged list of registrations for one nearby activity, named by the "id" argument, with
 * pull-to-refresh, loading on scroll and a go-to-top button. initView sets up the layout manager,
 * row spacing, adapter and scroll listeners, then calls onRefresh, which resets offset to 0 and
 * fetches the first page. Each request carries the current offset. Results go into mList, which
 * the adapter shares, and offset then becomes the list size. A response is dropped if offset
 * changed after its request was sent, for example when a refresh starts during a page load.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetAllNearbyActMembersUseCase;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NearbyActRegisterMembersFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{

    public static final String KEY_SCOPE = "scope";

    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    ImageView mGoTopFab;
    NearbyActRegisterMembersAdapter mAdapter;
    ImageView publishFab;
    View emptyView;

    List<NearbyAct> mList = new ArrayList<>();
    private int offset;
    private String actId;

    public static NearbyActRegisterMembersFragment newInstance() {
        return new NearbyActRegisterMembersFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby_act_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        publishFab.setVisibility(View.GONE);

        // Arguments holding the activity id under "id" must be set before the view is created.
        actId = getArguments().getString("id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(layoutManager);

        mSRL.setOnRefreshListener(this);

        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp of space below every row, including the footer.
                int spaceSize = UnitUtils.dip2px(parent.getContext(), 10);
                outRect.bottom = spaceSize;
            }
        });
        // Created after the layout manager is set, because the adapter's constructor reads it.
        mAdapter = new NearbyActRegisterMembersAdapter(this, mList, mRV);
        mAdapter.setLoadMoreListener(new NearbyActRegisterMembersAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);

        //go top
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int distance = getScollYDistance(mRV);
                // The button appears after scrolling down past two screen heights and hides only
                // after scrolling up to within one screen height; between those it keeps its
                // state.
                if (distance >= ToolUtils.getScreenHeight() * 2 && scrollDown) {
                    mGoTopFab.setVisibility(View.VISIBLE);
                }
                if (distance < ToolUtils.getScreenHeight() && !scrollDown) {
                    mGoTopFab.setVisibility(View.INVISIBLE);
                }
            }
        });
        onRefresh();
    }

    public void OnGoTopFabClicked() {
        // Beyond position 5 the list first jumps to position 5, so the smooth scroll animates only
        // the last few rows.
        if (((LinearLayoutManager) mRV.getLayoutManager()).findFirstVisibleItemPosition() > 5) {//數據巨大，應先快速回到頂部
            mRV.scrollToPosition(5);
        }
        mRV.smoothScrollToPosition(0);

    }

    private boolean scrollDown = true;
    private int lastPosition = 0;
    /**
     * Estimates the scroll offset as the first visible position times that view's height, minus
     * its top, which holds when rows have equal height. Example: position 4, height 300, top -100
     * gives 1300. It also updates scrollDown as a side effect, and leaves it unchanged when the
     * first visible position has not moved.
     */
    private int getScollYDistance(RecyclerView mRV) {
        LinearLayoutManager layoutMgr = (LinearLayoutManager) mRV.getLayoutManager();
        int position = layoutMgr.findFirstVisibleItemPosition();
        if (lastPosition < position) {
            scrollDown = true;
        } else if (lastPosition > position) {
            scrollDown = false;
        }
        lastPosition = position;
        View firstVisiableChildView = layoutMgr.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void getData() {
        CommonRepo commonRepo = new CommonRepo();
        GetAllNearbyActMembersUseCase getAllNearbyActMembersUseCase = new GetAllNearbyActMembersUseCase(commonRepo);

        // The offset is captured so a late response to an earlier request can be recognised and
        // ignored.
        final int requestOffset = offset;
        getAllNearbyActMembersUseCase.execute(new IdPageReq(actId, offset),
                new UseCase.UseCaseCallback<List<NearbyAct>>() {
                    @Override
                    public void onSuccess(List<NearbyAct> data) {
                        if (requestOffset != offset) {
                            return;
                        }
                        mSRL.setRefreshing(false);
                        onDataGeted(data);
                    }
                    @Override
                    public void onError(CodeMessageResp error) {
                        if (requestOffset != offset) {
                            return;
                        }
                        mSRL.setRefreshing(false);
                        // A failure only clears the loading flag, so the next scroll near the end
                        // retries the same offset.
                        mAdapter.setEnd(false);
                    }
                });
    }

    private void onDataGeted(List<NearbyAct> data) {
        // Offset 0 means a refresh, so old entries are discarded before the new page is added.
        if (offset == 0) {
            mList.clear();
        }
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than Const.default_limit marks the end; a full page leaves more to
            // load.
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        // The next request starts after the entries already shown; for example, pages of 20 and 7
        // entries give offset 27.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting offset first also makes any page response still in flight stale, so it will be
        // discarded.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

}
