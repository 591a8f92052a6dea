/*
 * Shows the current user's match partners in a two-column grid with pull-to-refresh and paging.
 * refresh resets offset, bumps requestSeq and calls getData, and the adapter's load-more callback
 * also calls getData with the current offset. Each response is checked against the sequence number
 * captured when its request was sent, so replies older than the last refresh are ignored.
 * onDataGeted then appends or replaces rows, sets the adapter's end flag, and shows the empty view
 * when nothing is listed. mList is shared with the adapter and changed only in onDataGeted.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetSelfCouplingUsersUseCase;
import cn.galtalor.summer.feature.main.presentation.view.adapter.SelfCouplingListAdapter;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelfCouplingListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{
    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    View emptyView;
    /**
     * Number of rows already loaded, used as the start of the next request; refresh sets it to 0.
     */
    private int offset;
    /**
     * Bumped on every refresh so responses to requests sent before it are dropped.
     */
    private int requestSeq;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<User> mList;
    private SelfCouplingListAdapter mAdapter;

    public static SelfCouplingListFragment newInstance() {
        return new SelfCouplingListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_self_coupling_list;
    }

    @Override
    protected void initView(View mainView, Bundle savedInstanceState) {
        super.initView(mainView, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        mList = new ArrayList<>();
        // The adapter gets coupling_id from the arguments set by SelfCouplingListActivity.
        mAdapter = new SelfCouplingListAdapter(this, rv,
                mList,getArguments().getString("coupling_id"));
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new SelfCouplingListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        // First load; it runs last so the list, adapter and listener exist before any response
        // arrives.
        refresh();
    }

    private void getData() {
        // A new use case is built for each request, and none is kept between calls.
        GetSelfCouplingUsersUseCase getSelfCouplingUsersUseCase = new GetSelfCouplingUsersUseCase(new UserRepo());
        // Captured now and compared in the callbacks, so a load-more sent before a pull-to-refresh
        // cannot add its page to the refreshed list.
        final int seq = requestSeq;
        getSelfCouplingUsersUseCase.execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                if (seq != requestSeq) {
                    return;
                }
                // Stale responses return above without touching the spinner, leaving it to the
                // newer request.
                srl.setRefreshing(false);
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if (seq != requestSeq) {
                    return;
                }
                srl.setRefreshing(false);
                // offset is left unchanged, so the next load-more asks for the same page again.
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<User> data) {
        // An offset of 0 means this is a refresh response, so the old rows are replaced rather
        // than extended.
        if (offset == 0) {
            mList.clear();
        }
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than Const.default_limit, or an empty or null one, marks the end; a
            // full page leaves load-more on.
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        // For example, after two full pages offset becomes twice Const.default_limit, so the next
        // request starts right after the second page.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        if (mList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: requestSeq is bumped before getData, which makes the new request the only
     * current one and discards older in-flight replies.
     */
    private void refresh(){
        offset = 0;
        requestSeq++;
        srl.setRefreshing(true);
        getData();
    }
}
