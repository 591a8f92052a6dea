/*
 * Shows the forum feed as a paged list and lets the user open, vote on, report or mute posts, or
 * start a new post from the floating button. onRefresh resets paging and calls getBBS, and the
 * adapter's load-more hook calls getBBS with the current since and offset. Each accepted response
 * goes through onBBSGeted, which rebuilds or extends mBBSList, moves both cursors and refreshes
 * the adapter. The list is shared by reference with BBSAdapter, so it is only ever changed in
 * place.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.domain.GetBBSUseCase;
import cn.galtalor.summer.feature.main.domain.PostBBSReportUseCase;
import cn.galtalor.summer.feature.main.domain.PostBBSVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSVotesReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BBSAdapter;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BBSFragment extends BaseLoadFragment implements BBSAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "BBSFragment";
    private BBSAdapter mBBSAdapter;
    private List<BBSItem> mBBSList = new ArrayList<>();
    /**
     * Number of posts already loaded; it is sent with each request and also used to recognise
     * stale responses.
     */
    private int offset;
    /**
     * created_at of the last post received, or null before the first page arrives.
     */
    private String since;

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    RecyclerView mRecyclerView;

    FloatingActionButton mFab;

    public static BBSFragment newInstance() {
        return new BBSFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_bbs;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(llm);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mBBSAdapter = new BBSAdapter(this, mRecyclerView, mBBSList);
        mBBSAdapter.setOnItemClickListener(this);
        mBBSAdapter.setLoadMoreListener(new BBSAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Continues from the current cursors, so the next page follows the last post
                // shown.
                getBBS(since, Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mBBSAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every item gets a 1 dp gap below it, converted to pixels for the current screen.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        // The first load runs only after the adapter and listeners are in place.
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onRefresh() {
        // Both cursors are reset, so the next response replaces the list and any load-more still
        // in flight becomes stale.
        since = null;
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getBBS(since, Const.default_limit, offset);

    }

    @Override
    public void refreshData() {
        // An external refresh request runs the same reset-and-reload as pull-to-refresh.
        super.refreshData();
        onRefresh();
    }

    public void onGoHoleFabClicked() {
        startActivity(new Intent(getContext(), BBSPublishActivity.class));
    }
    
    private void getBBS(String since, int limit, int offset) {
        // Captured for the staleness check below.
        final int requestOffset = offset;
        new GetBBSUseCase(new BBSRepo()).execute(new PageReq(since, limit, offset), new UseCase.UseCaseCallback<List<BBSItem>>() {

            @Override
            public void onSuccess(List<BBSItem> response) {
                // Drops a response whose offset no longer matches: after a refresh sets offset
                // back to 0, a load-more sent at offset 20 returns, 20 differs from 0, and it is
                // discarded, leaving the spinner to the fresh request.
                if (requestOffset != BBSFragment.this.offset) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onBBSGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // Clearing the end flag lets load-more retry; no message is shown for feed errors.
                mBBSAdapter.setEnd(false);
            }
        });
    }

    private void onBBSGeted(List<BBSItem> response) {
        // The list is replaced on a first page, recognised by an empty cursor or a zero offset.
        if (TextUtils.isEmpty(since) || offset == 0) {
            mBBSList.clear();
        }
        if (response == null || response.isEmpty()) {
            mBBSAdapter.setEnd(true);
        } else {
            int count = response.size();
            // Fewer items than the limit ends paging: with a limit of 20, a page of 7 sets the end
            // flag, while a page of 20 keeps load-more on.
            if (count < Const.default_limit) {
                mBBSAdapter.setEnd(true);
            }  else {
                mBBSAdapter.setEnd(false);
            }
            // An empty page leaves since unchanged.
            since = response.get(count - 1).created_at;
        }
        if (response != null) {
            mBBSList.addAll(response);
        }
        // Offset follows the list size; two full pages of 20 give offset 40 for the third request.
        offset = mBBSList.size();
        mBBSAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(String id) {
        Intent intent = new Intent(getContext(), BBSArticleActivity.class);
        // BBSArticleFragment reads this same "article_id" key to know which article to load.
        intent.putExtra("article_id", id);
        startActivity(intent);
    }

    @Override
    public void onItemVote(int position, String id) {
        new PostBBSVotesUseCase(new BBSRepo()).execute(new PostBBSVotesReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // position is the index captured at click time; the vote count is bumped locally
                // instead of reloading the feed.
                mBBSList.get(position).votes_count ++;
                mBBSAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    @Override
    public void onItemUnvote(String id) {

    }

    @Override
    public void onItemReport(String id, String reason) {
        showLoadingDialog();
        new PostBBSReportUseCase(new BBSRepo()).execute(new PostBBSReportsReq(id, reason), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                hideLoadingDialog();
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    @Override
    public void onItemShield(String id) {
        FragmentUtils.shieldUser(this, id);
    }


}
