/*
 * Shows a pull-to-refresh list of subscription accounts, fetched in pages of twenty, for all
 * accounts, the signed-in user or another user, depending on the "userId" argument. refresh sets
 * the offset to zero and calls getData, and the adapter's load-more callback moves it forward by
 * twenty before calling getData. Each response passes through onDataGeted, which replaces or
 * extends the shared items list and toggles the empty view. The offset field is shared by every
 * request and is also used to drop replies made stale by a newer request.
 */
package cn.galtalor.summer.feature.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionsUseCase;
import cn.galtalor.summer.feature.subscribe.model.GetSubscriptionsReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    int offset = 0;
    View emptyView;

    List<SubscriptionItem> items;
    SubscriptionsListAdapter mAdapter;
    View fabBtn;
    View searchLL;

    private String userId;

    /**
     * Opens the tips dialog; it is reached from the floating button, which initView shows only on
     * the user's own list.
     */
    public void createSubscription() {
        SubscriptionTipsDialogFragment dialogFragment = SubscriptionTipsDialogFragment.newInstance(null);
        dialogFragment.show(getFragmentManager(), "subscription_tips");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subscriptions_list;
    }

    public static SubscriptionListFragment newInstance() {
        return new SubscriptionListFragment();
    }

    public void onSearchClicked() {
        SearchActivity.startSearch(getContext(), "subscribe");
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Missing arguments leave userId null, which is handled like the all-accounts case.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // With all accounts, the search bar shows and the create button hides; on the own list,
        // the create button shows; on another user's list, neither shows.
        if (TextUtils.isEmpty(userId)) {
            searchLL.setVisibility(View.VISIBLE);
            fabBtn.setVisibility(View.GONE);
        } else {
            searchLL.setVisibility(View.GONE);
            if (ToolUtils.isMySelf(userId)) {
                fabBtn.setVisibility(View.VISIBLE);
            } else {
                fabBtn.setVisibility(View.GONE);
            }
        }
        items = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(lm);
        srl.setOnRefreshListener(this);
        mAdapter = new SubscriptionsListAdapter(this, items, rv);
        rv.setAdapter(mAdapter);
        // Each load-more step moves offset forward by one page of 20 before fetching, and onError
        // undoes the step if that page fails.
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                offset += 20;
                getData();
            }
        });
        refresh();
    }

    private void getData() {
        // Captured so each callback can compare it with the live offset. For example, a load-more
        // request for offset 20 that is still in flight when a pull-to-refresh resets offset to 0
        // comes back with reqOffset 20 and is ignored.
        final int reqOffset = offset;
        new GetSubscriptionsUseCase(new CommonRepo()).execute(new GetSubscriptionsReq(offset, userId, ""), new UseCase.UseCaseCallback<List<SubscriptionItem>>() {
            @Override
            public void onSuccess(List<SubscriptionItem> subscriptionItems) {
                if (reqOffset != offset) {
                    return;
                }
                srl.setRefreshing(false);
                onDataGeted(subscriptionItems);
            }

            @Override
            public void onError(CodeMessageResp err) {
                if (reqOffset != offset) {
                    return;
                }
                // A failed later page rolls offset back, for example from 40 to 20, and calls
                // setLoaded(false) so the same page can be asked for again. A failed first page
                // keeps offset 0.
                if (offset > 0) {
                    offset -= 20;
                    mAdapter.setLoaded(false);
                }
                srl.setRefreshing(false);
                // Passing null leaves the rows untouched and only updates the empty view.
                onDataGeted(null);
                ToastUtils.show(err.getMessage());
            }
        });

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<SubscriptionItem> items) {
        if (items != null) {
            // A short page marks the end of the list: 20 results keep paging open, while 7 results
            // stop it.
            if (items.size() < 20) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
            // Offset 0 means a refresh, so the old rows are replaced rather than extended.
            if (offset == 0) {
                this.items.clear();
                this.items.addAll(items);
            } else {
                this.items.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (this.items != null && this.items.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void refresh() {
        // offset is reset before the request, so the stale check in getData discards replies to
        // earlier load-more requests.
        srl.setRefreshing(true);
        offset = 0;
        getData();
    }
}
