/*
 * Lists score tasks in two groups on a pull-to-refresh screen. initView creates the two task
 * lists, hands them to MyLevelAdapter and starts a refresh. Each refresh shows the spinner, and
 * getData fires two GetAllScoreTasksUseCase requests: id "1" fills commonTasks and id "0" fills
 * dailyTasks. The callbacks refill the lists in place and notify the adapter, which shares the
 * same list objects.
 */
package cn.galtalor.summer.feature.level;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.level.adapter.MyLevelAdapter;
import cn.galtalor.summer.feature.level.domain.GetAllScoreTasksUseCase;
import cn.galtalor.summer.feature.level.model.ScoreTask;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLevelFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    SummerSwipeRefreshLayout srl;
    RecyclerView rv;
    private MyLevelAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so results are copied into this list rather than
     * replacing it; a new list object would leave the adapter showing stale data.
     */
    private List<ScoreTask> commonTasks;
    private List<ScoreTask> dailyTasks;

    public static MyLevelFragment newInstance() {
        MyLevelFragment fragment = new MyLevelFragment();
        return fragment;
    }

    private void getData() {
        UserRepo repo = new UserRepo();
        GetAllScoreTasksUseCase allScoreTasksUseCase = new GetAllScoreTasksUseCase(repo);
        // Only this request's callbacks stop the refresh spinner, so the spinner can stop while
        // the "0" request is still pending.
        allScoreTasksUseCase.execute(new IdReq("1"), new UseCase.UseCaseCallback<List<ScoreTask>>(){
            @Override
            public void onSuccess(List<ScoreTask> list) {
                srl.setRefreshing(false);
                // A null list leaves the previous tasks on screen.
                if (list != null) {
                    commonTasks.clear();
                    commonTasks.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                srl.setRefreshing(false);
                ToastUtils.show(resp);
            }
        });

        GetAllScoreTasksUseCase dailyTasksUseCase = new GetAllScoreTasksUseCase(new UserRepo());
        dailyTasksUseCase.execute(new IdReq("0"), new UseCase.UseCaseCallback<List<ScoreTask>>(){
            @Override
            public void onSuccess(List<ScoreTask> list) {
                if (list != null) {
                    dailyTasks.clear();
                    dailyTasks.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Errors from this request are ignored: no toast is shown, the spinner is not touched,
            // and dailyTasks keeps its old contents.
            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        // The lists must exist before the adapter is built and before refresh() starts callbacks
        // that clear them.
        commonTasks = new ArrayList<>();
        dailyTasks = new ArrayList<>();
        mAdapter = new MyLevelAdapter(this, rv, commonTasks, dailyTasks);
        rv.setAdapter(mAdapter);
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private  void refresh() {
        srl.setRefreshing(true);
        getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_level;
    }

}
