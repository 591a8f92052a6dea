/*
 * Shows the current user's unanswered questions in a pull-to-refresh list and passes a tapped
 * question to the host activity to be answered. initView wires the list and starts the first load.
 * Every reload, whether from a swipe or from refreshData, goes through onRefresh to getData.
 * getData's callbacks stop the spinner and then either show an error toast or hand the list to
 * onDataGeted. onDataGeted refills mList, sets the adapter's end flag and switches between the
 * list and the empty view.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetSelfQAListUseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.feature.main.presentation.view.adapter.SelectQAQuestionAdapter;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectQAQuestionFragment extends BaseLoadFragment implements SelectQAQuestionAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {


    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View emptyView;

    /**
     * This list is passed to the adapter at construction and is never reassigned. onDataGeted
     * refills it in place before calling notifyDataSetChanged.
     */
    private List<SelfQA> mList = new ArrayList<>();
    private SelectQAQuestionAdapter mAdapter;

    public static SelectQAQuestionFragment newInstance() {
        return new SelectQAQuestionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View root, @Nullable Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter=new SelectQAQuestionAdapter(mRecyclerView,mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1dp gap below every item, converted to pixels for the current screen
                // density.
                outRect.bottom= UnitUtils.dip2px(getContext(),1.0F);
            }
        });

        // Starts the first load as soon as the views are wired, with the spinner shown before the
        // request goes out.
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData();
    }


    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    private void getData() {
        // Each load builds its own use case and repository.
        GetSelfQAListUseCase useCase=new GetSelfQAListUseCase (new CommonRepo());
        // getCurrentUser() is dereferenced here, so a user must be set. The "unanswered" filter limits
        // the result to open questions.
        useCase.execute(new StringReq(SummerApplication.getInstance().getCurrentUser().getId(), "unanswered"), new UseCase.UseCaseCallback<List<SelfQA>>() {
            @Override
            public void onSuccess(List<SelfQA> response) {
                // The spinner is stopped in both callbacks, so it is turned off whether the
                // request succeeds or fails.
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                showErrorToast(resp.getMessage());
            }
        });
    }

    private void onDataGeted(List<SelfQA> response) {
        // Old items are dropped first, so each load replaces the list instead of appending to it.
        this.mList.clear();
        // A page shorter than Const.default_limit marks the end. If the limit were 10, a page of 7
        // items would set end to true and a page of exactly 10 would leave it false. A null or
        // empty response always counts as the end.
        if (response == null || response.isEmpty()){
            mAdapter.setEnd(true);
        }else if(response.size()< Const.default_limit){
            mAdapter.setEnd(true);
        }else{
            mAdapter.setEnd(false);
        }
        if (response != null) {
            this.mList.addAll(response);
        }
        mAdapter.notifyDataSetChanged();
        if (mList.size()>0){
            emptyView.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the refresh layout's space while the empty view is
            // shown.
            mSummerSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_self_qa_list;
    }

    /**
     * The host must be SelectSelfQAQuestionActivity; any other host fails this cast with a
     * ClassCastException.
     */
    @Override
    public void onItemClicked(SelfQA item) {
        ((SelectSelfQAQuestionActivity)getActivity()).gotoAnswer(item);
    }
}
