/*
 * Shows one scope of quick-exam history, taken from the "scope" argument, as a paged list with
 * pull to refresh. initView wires the layout manager, refresh header and adapter, registers for
 * EventBus media events and starts the first load via onRefresh. getData requests a page at the
 * current offset. onDataGeted merges the result into mList, which the adapter reads directly, then
 * sets the adapter's end flag, the next offset and the empty view.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.qucikexam.domain.GetQuickExamHistoryUseCase;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuickExamHistoryFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    private String scope;
    QuickExamHistoryAdapter mAdapter;
    List<QuickExamHistory> mList = new ArrayList<>();
    View emptyView;
    /**
     * Count of records already loaded and the start of the next page; 0 means a fresh load that
     * replaces the list.
     */
    private int offset;

    public static QuickExamHistoryFragment newInstance() {
        return new QuickExamHistoryFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quick_exam_history;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (getArguments() != null) {
            scope = getArguments().getString("scope");
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(llm);
        // Pushes the refresh header below the status bar plus 45 dp, because the activity makes
        // the status bar transparent.
        mSRL.setHeaderInsetStart(UnitUtils.px2dip(getContext(), ToolUtils.getStatusBarHeight(getContext())) + 45);
        mSRL.setStyleWhite();
        mSRL.setOnRefreshListener(this);
        mAdapter = new QuickExamHistoryAdapter(this, mList, mRV);
        mAdapter.setLoadMoreListener(new QuickExamHistoryAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);
        // Paired with the unregister in onDestroy; onEventMainThread receives MediaPlayEvent posts
        // and passes them to the visible rows.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    private void getData() {
        GetQuickExamHistoryUseCase useCase = new GetQuickExamHistoryUseCase(new CommonRepo());
        // Snapshot of the offset at request time, so a result that returns after a refresh reset
        // offset is dropped. For example, a page requested at offset 20 that arrives after
        // pull-to-refresh set offset to 0 is ignored.
        final int requestOffset = offset;
        useCase.execute(new IdPageReq(scope, offset), new UseCase.UseCaseCallback<List<QuickExamHistory>>() {
            @Override
            public void onSuccess(List<QuickExamHistory> quickExamHistories) {
                if (requestOffset != offset) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(quickExamHistories);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Errors are not filtered by offset. They mark the footer as failed and clear
                // isLoading, so the next scroll retries.
                mSRL.setRefreshing(false);
                mAdapter.setLoadError(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onDataGeted(List<QuickExamHistory> list) {
        mAdapter.setLoadError(false);
        // A refresh empties the list only when new data arrives, so old rows stay visible while it
        // is in flight.
        if (offset == 0) {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than Const.default_limit is taken as the last one.
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (list != null) {
            mList.addAll(list);
        }
        // The next request continues from the number of records now held; for example, after two
        // full pages of 20, offset is 40.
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
