package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetDiscoveryMenusUseCase;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.view.adapter.DiscoveryMenuAdapter;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingMainActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDiscoveryFragment extends LazyLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, GoTopAndRefreshFragment {
    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    View backIV;
    View settingIV;
    View rootLayout;
    View appBarLayout;
    boolean hideTitle = false;
    List<DiscoveryMenu> items;
    TextView titleTV;
    DiscoveryMenuAdapter mAdapter;

    public static MainDiscoveryFragment newInstance() {
        MainDiscoveryFragment fragment = new MainDiscoveryFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onBackClicked() {
        getActivity().finish();
    }

    public void showSetting(){
        SchoolFilterSettingMainActivity.startSelf(getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", "discover_home");
        ThrdStatisticsAPI.submitLog("pv_privacy_set", params);

    }

    private void hideTitle() {
        hideTitle = true;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        items = new ArrayList<>();
        mAdapter = new DiscoveryMenuAdapter(items, rv, true);
        rv.setAdapter(mAdapter);
        titleTV.getPaint().setFakeBoldText(true);

        if (getArguments() != null) {
            appBarLayout.setVisibility(View.VISIBLE);
            DiscoveryMenu child = (DiscoveryMenu) getArguments().getSerializable("data");
            titleTV.setText(child.name);
            backIV.setVisibility(View.VISIBLE);
            settingIV.setVisibility(View.INVISIBLE);
            rootLayout.setPadding(0, 0, 0, 0);

            items.addAll(child.node);
            mAdapter.notifyDataSetChanged();

            srl.setEnabled(false);
        }else{

            appBarLayout.setVisibility(View.VISIBLE);
            titleTV.setText("发现");
            backIV.setVisibility(View.VISIBLE);
            settingIV.setVisibility(View.INVISIBLE);
            rootLayout.setPadding(0, 0, 0, 0);

            List<DiscoveryMenu> cache = SummerKeeper.readDisCoveryMenusCache();
            if (cache != null && cache.size() > 0) {
                items.addAll(cache);
                mAdapter.notifyDataSetChanged();
            }

            onRefresh();
        }

        if(getContext() instanceof MainActivity){
            appBarLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        if(getArguments() == null){
            onRefresh();
        }

    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        new GetDiscoveryMenusUseCase(new ConfigRepo()).execute(new IntReq(0), new UseCase.UseCaseCallback<List<DiscoveryMenu>>() {
            @Override
            public void onSuccess(List<DiscoveryMenu> data) {
                srl.setRefreshing(false);
                if (data != null) {
                    SummerKeeper.writeDiscoveryMenus(data);
                    items.clear();
                    items.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(CodeMessageResp resp) {
                srl.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_discovery;
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_nearby_fate_visible");
        }
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMomentsIfNeeded();
    }

    public void refreshMomentsIfNeeded() {
        if(mAdapter != null){
            mAdapter.refreshMomentsIfNeeded();
        }

    }

    @Override
    public void goTop() {
        if (((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            rv.scrollToPosition(5);
        }
        rv.smoothScrollToPosition(0);
        onRefresh();
    }
}
