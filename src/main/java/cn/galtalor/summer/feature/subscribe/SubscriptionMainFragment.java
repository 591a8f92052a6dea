/*
 * Shows the user's subscription followings as a paged list with pull-to-refresh, an empty-state
 * view and load-more on scroll. initView builds the list and registers with EventBus, then calls
 * refresh. refresh resets offset to 0 and getData fetches one page through
 * GetSubscriptionFollowingsUseCase. The callbacks drop replies whose offset is out of date, then
 * onDataGeted replaces or extends the items list, which the adapter shares. Load-more moves offset
 * forward by 20 before fetching, and a failed load-more moves it back. The EventBus registration
 * in initView is paired with unregistration in onDestroy.
 */
package cn.galtalor.summer.feature.subscribe;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionFollowingsUseCase;
import cn.galtalor.summer.feature.subscribe.event.RefreshSubscriptionListEvent;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionMainFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    View emptyView;

    /**
     * Offset of the page being requested; it moves in steps of 20 and refresh resets it to 0.
     */
    int offset = 0;

    public static SubscriptionMainFragment newInstance() {
        return new SubscriptionMainFragment();
    }

    /**
     * The adapter is given this same list instance, so it is changed in place and never reassigned
     * after initView.
     */
    List<SubscriptionItem> items;
    SubscriptionMainAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_subscription;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Lets a posted RefreshSubscriptionListEvent reload the list; it must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        items = new ArrayList<>();

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every row.
                outRect.bottom = UnitUtils.dip2px(parent.getContext(), 10.0F);
            }
        });
        srl.setOnRefreshListener(this);
        mAdapter = new SubscriptionMainAdapter(SubscriptionMainFragment.this, items, rv);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Load-more asks for the next page, e.g. offset 0 becomes 20 before getData runs.
                offset += 20;
                getData();
            }
        });
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, so touching views in refresh is allowed.
     */
    public void onEventMainThread(RefreshSubscriptionListEvent event) {
        refresh();
    }

    private void getData() {
        GetSubscriptionFollowingsUseCase useCase = new GetSubscriptionFollowingsUseCase(new CommonRepo());
        PageReq pageReq = new PageReq(offset);
        // Captured so that stale replies are dropped: if a refresh resets offset to 0 while the
        // page at 20 is in flight, the late reply carries 20, which no longer matches, and is
        // ignored.
        final int requestOffset = offset;
        useCase.execute(pageReq, new UseCase.UseCaseCallback<List<SubscriptionItem>>() {
            @Override
            public void onSuccess(List<SubscriptionItem> subscriptionItems) {
                if (requestOffset != offset) {
                    return;
                }
                srl.setRefreshing(false);
                onDataGeted(subscriptionItems);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                if (requestOffset != offset) {
                    return;
                }
                srl.setRefreshing(false);
                // Undoes a failed load-more so a retry asks for the same page, e.g. a failed
                // request at 40 puts offset back to 20.
                if (offset > 0) {
                    offset -= 20;
                    mAdapter.setLoaded(false);
                }
                // A null list leaves items untouched, but the empty view is still updated.
                onDataGeted(null);
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<SubscriptionItem> subscriptionItems) {
        if (subscriptionItems != null) {
            // A full page of 20 passes false and a shorter page passes true, e.g. 7 results give
            // true.
            if (subscriptionItems.size() < 20) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
            // Offset 0 means the first page, which replaces whatever was shown; later pages are
            // appended.
            if (offset == 0) {
                items.clear();
                items.addAll(subscriptionItems);
            } else {
                items.addAll(subscriptionItems);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The empty view follows the list after every reply, so a failed first load with no
        // earlier data shows it.
        if (items == null || items.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // Shows the spinner and starts again from the first page.
        srl.setRefreshing(true);
        offset = 0;
        getData();
    }
}
