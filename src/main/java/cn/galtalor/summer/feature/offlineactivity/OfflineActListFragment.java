/*
 * Shows a paged, pull-to-refresh list of offline activities: all of them, or only those the user
 * created, chosen by the "key_tab" argument. onRefresh resets offset to 0, and getData requests a
 * page through the use case for that tab. onDataGeted clears the list on the first page, appends
 * the results, moves offset to the list size and marks the end when a page comes back short. The
 * adapter's load-more callback calls getData for the next page. EventBus events and a changed
 * school filter in onResume keep the list current, and a scroll listener toggles the go-to-top
 * button.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.offlineactivity.domain.GetAllOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.GetMyCreatedOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.offlineactivity.event.OfflineActEvent;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OfflineActListFragment extends BaseLoadFragment
        implements OfflineActListAdapter.OnItemClickListener,
        SummerSwipeRefreshLayout.OnRefreshListener{

    SummerSwipeRefreshLayout mSRL;
    ImageView mGotTopFab;
    RecyclerView mRV;
    ImageView publishFab;
    View emptyView;
    OfflineActListAdapter mAdapter;
    /**
     * Passed to the adapter and changed in place; every change here is followed by
     * notifyDataSetChanged.
     */
    List<OfflineAct> mList = new ArrayList<>();
    /**
     * Count of loaded items, which is also the start of the next page request; 0 means the first
     * page.
     */
    private int offset;
    /**
     * Null until the first onResume, so the first resume only records the filter and never
     * refreshes.
     */
    private String lastFilter;
    private int type;// 0 所有活动，1 我创建的活动

    /**
     * Set from changes in the first visible position; lastPosition is the index seen on the
     * previous scroll event.
     */
    private boolean scrollDown = true;
    private int lastPosition = 0;

    public static OfflineActListFragment newInstance() {
        return new OfflineActListFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Needs arguments to be set, or getInt fails. A missing "key_tab" falls back to TAB_ALL.
        type = getArguments().getInt("key_tab", OfflineActMainFragment.TAB_ALL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(layoutManager);

        mSRL.setOnRefreshListener(this);
        // The last argument is true only for the all-activities tab.
        mAdapter = new OfflineActListAdapter(this, mList, mRV, type == OfflineActMainFragment.TAB_ALL);
        mAdapter.setLoadMoreListener(new OfflineActListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap above every item, including the first one.
                outRect.top = UnitUtils.dip2px(parent.getContext(), 10);
            }
        });
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = getScollYDistance(mRV);
                // Shown after two screen heights while scrolling down, hidden below one screen
                // height while scrolling up; between these the state is kept. For example, with a
                // 1920px screen it appears at 3840px and disappears under 1920px.
                if (distance >= ToolUtils.getScreenHeight()*2 && scrollDown) {
                    mGotTopFab.setVisibility(View.VISIBLE);
                }
                if (distance < ToolUtils.getScreenHeight() && !scrollDown) {
                    mGotTopFab.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Registration is guarded because initView can run again while the fragment lives, and
        // unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        String filter = SummerKeeper.readSchoolFilter();
        // filter is dereferenced, so readSchoolFilter must not return null. Only the all tab
        // refreshes, but lastFilter is updated on every resume.
        if (lastFilter != null && !filter.equals(lastFilter) && type == OfflineActMainFragment.TAB_ALL) {
            onRefresh();
        }
        lastFilter = filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 更新/增加/删除活动
    public void onEventMainThread(OfflineActEvent event) {
        // TYPE_ADD reloads from the first page. Other types are ignored.
        if (event.type == OfflineActEvent.TYPE_ADD) {
            onRefresh();
        } else if (event.type == OfflineActEvent.TYPE_UPDATE) {
            // 更改活动信息
            updateIfNeeded(event.offlineAct);
        } else if (event.type == OfflineActEvent.TYPE_DELETE) {
            // 删除活动
            deleteIfNeeded(event.offlineAct);
        }
    }

    /**
     * Matches by id, so offlineAct.id must be non-null; only the first matching entry is removed.
     */
    private void deleteIfNeeded(OfflineAct offlineAct) {
        if (mList == null || mList.size() <= 0 || offlineAct == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            OfflineAct oa = mList.get(i);
            if (offlineAct.id.equals(oa.id)) {
                position = i;
                break;
            }
        }

        if (position >= 0) {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the entry at the same index, so the item keeps its place in the list.
     */
    private void updateIfNeeded(OfflineAct newAct) {
        if (mList == null || mList.size() <= 0 || newAct == null) {
            return;
        }
        int replaceIndex = -1;
        for (int i = 0; i < mList.size(); i++) {
            OfflineAct oa = mList.get(i);
            if (newAct.id.equals(oa.id)) {
                replaceIndex = i;
                break;
            }
        }
        if (replaceIndex >= 0) {
            mList.remove(replaceIndex);
            mList.add(replaceIndex, newAct);
            mAdapter.notifyDataSetChanged();
        }
    }

    // 发布活动
    public void gotoPublish() {
        CreateOfflineActActivity.startCreate(getContext());
    }

    /**
     * From far down the list, it first jumps to index 5 so the animation covers at most five
     * items. For example, with item 40 first visible, it jumps to 5 and then animates to 0.
     */
    public void OnGoTopFabClicked() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRV.getLayoutManager();
        int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
        if (firstItemIndex > 5) {
            mRV.scrollToPosition(5);
        }
        mRV.smoothScrollToPosition(0);
    }

    /**
     * Estimates scroll distance by assuming every item has the first visible item's height,
     * without counting the 10dp gaps. For example, index 3, height 300 and top -120 give 3*300+120
     * = 1020px. As a side effect it updates scrollDown, which changes only when the first visible
     * index changes.
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
        if (lastPosition < firstItemIndex) {
            // 向下滑
            scrollDown = true;
        } else if (lastPosition > firstItemIndex) {
            // 向上滑
            scrollDown = false;
        }
        lastPosition = firstItemIndex;

        View firstItemView = layoutManager.findViewByPosition(firstItemIndex);
        int itemHeight = firstItemView.getHeight();
        int itemTop = firstItemView.getTop();
        return firstItemIndex*itemHeight-itemTop;
    }

    @Override
    public void onSign(int position, final OfflineAct offlineAct) {
    }

    private void getData() {
        // Captures the offset the request was made with. If offset has moved before a response
        // arrives, that response is dropped. For example, if a load at offset 20 is still pending
        // when a refresh resets offset to 0, the late page is ignored. onError has no such check
        // and always stops the spinner.
        final int reqOffset = offset;
        if (type == OfflineActMainFragment.TAB_ALL) {
            GetAllOfflineActUseCase useCase = new GetAllOfflineActUseCase(new OfflineActRepo());
            // The all tab sends its offset in a GetAllStudyHallsReq; the created tab sends a
            // PageReq.
            useCase.execute(new GetAllStudyHallsReq(offset), new UseCase.UseCaseCallback<List<OfflineAct>>() {
                @Override
                public void onSuccess(List<OfflineAct> response) {
                    if (reqOffset != offset) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    onDataGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSRL.setRefreshing(false);
                }
            });
        } else {
            GetMyCreatedOfflineActUseCase useCase = new GetMyCreatedOfflineActUseCase(new OfflineActRepo());
            useCase.execute(new PageReq(offset), new UseCase.UseCaseCallback<List<OfflineAct>>() {
                @Override
                public void onSuccess(List<OfflineAct> response) {
                    if (reqOffset != offset) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    onDataGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSRL.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A null or short page marks the end, so load-more stops. For example, if the limit were 20, a
     * page of 12 items ends paging, while exactly 20 keeps it open.
     */
    private void onDataGeted(List<OfflineAct> response) {
        if (offset == 0) {
            mList.clear();
        }
        if (response == null || response.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (response.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (response != null) {
            mList.addAll(response);
        }
        // The next request starts right after the items now loaded.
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
        // Resetting offset also invalidates any page still in flight. The old items stay visible
        // until the first page arrives and clears them.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_offline_act_list;
    }
}
