/*
 * Loads a list of School objects through GetFollowSchoolsUseCase and shows them in a
 * pull-to-refresh RecyclerView. initView builds the list and adapter, starts a first load and
 * registers with EventBus. After that, a swipe or a RefreshFollowSchoolEvent from
 * AddFollowSchoolsActivity reloads the list. Every load turns the refresh spinner on before the
 * request and off in both callbacks. On success, the results go into the mSchools list that the
 * adapter shares.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.domain.GetFollowSchoolsUseCase;
import cn.galtalor.summer.feature.main.presentation.view.adapter.FollowSchoolsAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FollowSchoolsFragment extends BaseFragment {
    /**
     * schoolSRL and schoolRV are assigned by FollowSchoolsFragment_ViewBinding and must be set
     * before initView touches them.
     */
    SummerSwipeRefreshLayout schoolSRL;
    RecyclerView schoolRV;
    /**
     * The same list instance is handed to the adapter, so it is changed in place; assigning a new
     * list here would leave the adapter showing the old rows.
     */
    List<School> mSchools;
    FollowSchoolsAdapter mSchoolAdapter;

    private LoadingDialogFragment mLoadingDialogFragment;

    public static FollowSchoolsFragment newInstance() {
        return new FollowSchoolsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_schools;
    }

    /**
     * Creates the dialog on first use and reuses that one instance on later calls, always under
     * the "follow_schools" tag.
     */
    public void showLoading() {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "follow_schools");
    }

    /**
     * dismissAllowingStateLoss lets the dismiss go through even after the fragment's state has
     * been saved, where a plain dismiss would throw.
     */
    public void hideLoading() {
        if (mLoadingDialogFragment != null)
            mLoadingDialogFragment.dismissAllowingStateLoss();
    }

    public void showError(String error) {
        ToastUtils.showErrorMsg(getContext(), error);
    }

    public void onAddSchoolClicked() {
        AddFollowSchoolsActivity.startSelf(getContext());
    }

    /**
     * Clears first so that a null or empty response leaves an empty list instead of stale rows;
     * the adapter is then marked loaded and redrawn.
     */
    private void onSchoolsGeted(List<School> schools) {
        mSchools.clear();
        if (schools != null && schools.size() > 0) {
            mSchools.addAll(schools);
        }
        mSchoolAdapter.setLoaded(true);
        mSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Created before the adapter because the adapter is given this exact list.
        mSchools = new ArrayList<>();
        schoolRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchoolAdapter = new FollowSchoolsAdapter(this, mSchools, schoolRV);
        schoolRV.setAdapter(mSchoolAdapter);
        schoolSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        schoolSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSchools();
            }
        });
        // One load runs immediately; later loads come only from the swipe listener and the refresh
        // event.
        getSchools();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEventMainThread name on the main thread, so nothing in the code
     * calls it directly.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(AddFollowSchoolsActivity.RefreshFollowSchoolEvent event) {
        getSchools();
    }

    /**
     * Builds a new use case and repo on each call.
     */
    private void getSchools() {
        schoolSRL.setRefreshing(true);
        new GetFollowSchoolsUseCase(new FollowSchoolsRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<School>>() {
            @Override
            public void onSuccess(List<School> response) {
                schoolSRL.setRefreshing(false);
                onSchoolsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                schoolSRL.setRefreshing(false);
                showError(error.getMessage());
            }
        });
    }

}
