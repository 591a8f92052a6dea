/*
 * Lists who voted for one photo, loading pages of vote records and showing them through
 * VotesHistoryAdapter. initView reads the id argument, wires pull-to-refresh to refresh, and wires
 * the adapter's load-more callback to getData at the current offset; initData starts the first
 * load. onDataGeted replaces or appends rows, moves the offset to the list size, updates the
 * adapter's end flag and toggles the empty view. mList is shared with the adapter, so it is
 * changed in place.
 */
package cn.galtalor.summer.feature.photowall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.photowall.domain.GetPhotoWallVotesUseCase;
import cn.galtalor.summer.feature.photowall.model.VotesHistory;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VotesHistoryFragment extends BaseLoadFragment {

    @BindView(R.id.answer_me_list_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.answer_me_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_rl)
    RelativeLayout emptyRL;
    List<VotesHistory> mList = new ArrayList<>();
    private String id;
    VotesHistoryAdapter mAdapter;
    /**
     * Count of records loaded so far, and the offset the next page is requested from; 0 means the
     * next result replaces the list.
     */
    private int offset;

    public static VotesHistoryFragment newInstance() {
        VotesHistoryFragment fragment = new VotesHistoryFragment();
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Requires arguments to be set; with none, getArguments returns null and this line throws.
        id = getArguments().getString("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VotesHistoryAdapter(mRecyclerView, mList);
        mRecyclerView.setAdapter(mAdapter);
        mSummerSwipeRefreshLayout
                .setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Reads the field at call time, so load-more requests the page after the rows
                // already shown, without the refresh indicator.
                getData(offset);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_answer_me_list;
    }

    @Override
    protected void initData() {
        super.initData();
        refresh();
    }

    private void refresh() {
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offset) {
        GetPhotoWallVotesUseCase useCase = new GetPhotoWallVotesUseCase(new CommonRepo());
        // Captured so the callback can tell whether a refresh reset the offset while this request
        // was pending.
        final int requestOffset = offset;
        useCase.execute(new IdPageReq(id, offset), new UseCase.UseCaseCallback<List<VotesHistory>>() {
            @Override
            public void onSuccess(List<VotesHistory> data) {
                // Stale pages are dropped: if a page was requested at offset 20 and a refresh then
                // reset offset to 0, that result is ignored instead of being appended.
                if (requestOffset != VotesHistoryFragment.this.offset) {
                    return;
                }
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp e) {
                // Errors show a toast and stop the refresh indicator. The list and offset are left
                // as they were.
                mSummerSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.show(e);
            }
        });
    }

    private void onDataGeted(List<VotesHistory> list) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // Offset 0 means this is the first page after a refresh, so the old rows are cleared
        // before adding.
        if (offset == 0) {
            mList.clear();
        }

        // a short page means there is nothing more to load
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // For example, if 7 records arrive and the limit is larger, the end flag is set; a
            // full page clears it so load-more can ask for more.
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        if (list != null) {
            mList.addAll(list);
        }
        // The next request starts right after the rows now held, for example 7 after that first
        // page.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        // When nothing is loaded, the empty placeholder replaces the whole swipe layout, list
        // included.
        if (mList == null || mList.isEmpty()) {
            emptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


}
