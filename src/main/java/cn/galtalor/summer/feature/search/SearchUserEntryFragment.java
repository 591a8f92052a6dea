/*
 * Lists discovery menu entries under a search box, with pull-to-refresh. initView builds the list
 * and starts a load. Each refresh runs GetDiscoveryMenusUseCase and replaces the items in place,
 * so the adapter, which holds the same list, sees the new content. Tapping the search box opens
 * the user search, and each resume asks the adapter to refresh moments if it needs to.
 */
package cn.galtalor.summer.feature.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetDiscoveryMenusUseCase;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.view.adapter.DiscoveryMenuAdapter;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchUserEntryFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    DiscoveryMenuAdapter mAdapter;
    /**
     * Shared with mAdapter. It is only cleared and refilled, never replaced, so the adapter's
     * reference stays valid.
     */
    List<DiscoveryMenu> items;

    public static SearchUserEntryFragment newInstance() {
        return new SearchUserEntryFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_user_entry;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        mAdapter = new DiscoveryMenuAdapter(items, rv, false);
        rv.setAdapter(mAdapter);
        // Runs after the listener and adapter are set, so the first load shows the spinner and
        // fills the bound adapter.
        refresh();
    }

    @OnClick(R.id.search_fl)
    public void onSearchClicked() {
        SearchActivity.startSearch(getContext(), "summer_user");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMomentsIfNeeded();
    }

    public void refreshMomentsIfNeeded() {
        // The null check covers calls made before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.refreshMomentsIfNeeded();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        srl.setRefreshing(true);
        GetDiscoveryMenusUseCase useCase = new GetDiscoveryMenusUseCase(new ConfigRepo());
        useCase.execute(new IntReq(0), new UseCase.UseCaseCallback<List<DiscoveryMenu>>() {
            @Override
            public void onSuccess(List<DiscoveryMenu> resp) {
                srl.setRefreshing(false);
                // A null response only stops the spinner and keeps the old items, while an empty
                // list clears them.
                if (resp != null) {
                    items.clear();
                    items.addAll(resp);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp msg) {
                // On error the current items stay as they were.
                srl.setRefreshing(false);
            }
        });
    }

}
