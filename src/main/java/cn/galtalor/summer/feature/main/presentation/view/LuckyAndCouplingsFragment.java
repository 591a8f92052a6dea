/*
 * Shows a vertical pull-to-refresh list of fate items fetched through GetAppConfigFateUseCase.
 * initView sets up the list and adapter over a single ArrayList, then triggers the first load.
 * Each refresh, from the gesture or that first call, replaces the list's contents in place and
 * notifies the adapter. Visibility changes are reported to the statistics service as page-view
 * events.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetAppConfigFateUseCase;
import cn.galtalor.summer.feature.main.presentation.model.AppConfigFate;
import cn.galtalor.summer.feature.main.presentation.view.adapter.LiveConfigAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LuckyAndCouplingsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Shared with mAdapter by reference, so it is mutated in place rather than reassigned.
     */
    List<AppConfigFate.FateItem> items;
    LiveConfigAdapter mAdapter;

    public static LuckyAndCouplingsFragment newInstance() {
        return new LuckyAndCouplingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_luck_and_couplings;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        items = new ArrayList<>();
        // The adapter receives the same list instance that the refresh callback fills.
        mAdapter = new LiveConfigAdapter(items, rv);
        rv.setAdapter(mAdapter);
        // Loads the first data immediately and shows the spinner, as if the user had pulled.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        // A new use case and repository are built on every refresh.
        GetAppConfigFateUseCase useCase = new GetAppConfigFateUseCase(new ConfigRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<AppConfigFate>() {
            @Override
            public void onSuccess(AppConfigFate data) {
                srl.setRefreshing(false);
                // A null result stops the spinner but keeps whatever items were already shown.
                if (data != null) {
                    // Clearing before addAll replaces rather than appends, so repeated refreshes
                    // never duplicate items.
                    items.clear();
                    items.addAll(data.fate);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Errors only stop the spinner; the list keeps its previous items and no message
                // is shown.
                srl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        // Logs one event per visibility change, with separate keys for becoming visible and
        // becoming hidden.
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_nearby_fate_visible");
        } else {
            ThrdStatisticsAPI.submitLog("pv_nearby_fate_disapper");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
