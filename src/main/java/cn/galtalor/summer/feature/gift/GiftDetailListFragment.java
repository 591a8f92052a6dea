/*
 * Shows a paged list of gift details for the current user in one scope, optionally narrowed to one
 * gift id, with pull-to-refresh and load-more. Scope and id come from the fragment arguments.
 * onRefresh resets offset to 0 and fetches, while the adapter's load-more callback fetches from
 * the current offset. Every successful page passes through onDataGeted, which replaces or appends
 * items and sets offset to the list size. The list, adapter and offset are state shared by both
 * paths.
 */
package cn.galtalor.summer.feature.gift;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.gift.adapter.GiftDetailListAdapter;
import cn.galtalor.summer.feature.gift.domain.GetGiftDetailListUseCase;
import cn.galtalor.summer.feature.gift.domain.GiftRepo;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.GiftDetail;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRV;
    SummerSwipeRefreshLayout mSRL;

    GiftDetailListAdapter mAdapter;
    List<GiftDetail> mList;
    /**
     * Offset for the next request: 0 while a refresh is pending, otherwise mList.size() after the
     * last successful page.
     */
    private int offset;
    private String scope;
    private String giftId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_achievements;
    }

    public static GiftDetailListFragment newInstance() {
        return new GiftDetailListFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mList = new ArrayList<>();
        scope = getArguments().getString("scope");
        giftId = getArguments().getString("id");

        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list reference; onDataGeted mutates mList in place and then
        // notifies, so the list must never be reassigned.
        mAdapter = new GiftDetailListAdapter(mList, mRV, scope);
        mRV.setAdapter(mAdapter);
        mSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                        getResources().getColor(R.color.colorPrimary),
                        getResources().getColor(R.color.colorPrimaryDark));

        mAdapter.setLoadMoreListener(new GiftDetailListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(offset);
            }
        });

        mSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GiftDetailListFragment.this.onRefresh();
            }
        });
        // Initial load goes through the refresh path, so the spinner shows and offset starts at 0.
        onRefresh();
    }

    private void onDataGeted(List<GiftDetail> result) {
        // Offset 0 means a refresh reply, so old items are dropped only when the new page arrives;
        // the previous list stays visible until then.
        if (offset == 0) {
            mList.clear();
        }
        // A null or empty page ends paging, and a null page adds nothing.
        if (result == null || result.isEmpty()) {
            mAdapter.setLoaded(true);
        } else {
            // A short page also ends paging; a full page of Const.default_limit items keeps
            // load-more on, and the next request then starts at offset equal to that item count.
            if (result.size() < Const.default_limit) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
        }
        if (result != null) {
            mList.addAll(result);
        }
        // Deriving offset from the list size keeps it correct after both a replace and an append.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        offset = 0;
        mSRL.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offsetIn) {
        // The current user is dereferenced directly, so this assumes getCurrentUser returns a
        // logged-in user.
        User user = SummerApplication.getInstance().getCurrentUser();
        GetGiftsReq req = new GetGiftsReq();
        req.scope = scope;
        req.user_id = user.getId();
        req.limit = Const.default_limit;
        req.offset = offsetIn;
        req.gift_id = giftId;
        new GetGiftDetailListUseCase(new GiftRepo())
                .execute(req, new UseCase.UseCaseCallback<List<GiftDetail>>() {
                    @Override
                    public void onSuccess(List<GiftDetail> result) {
                        mSRL.setRefreshing(false);
                        onDataGeted(result);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        // On error the list and offset stay untouched, so the next load-more asks
                        // for the same offset again.
                        mSRL.setRefreshing(false);
                        showErrorToast(resp.getMessage());
                    }
                });
    }

}
