/*
 * Shows a paged, pull-to-refresh list of answered quizzes, with loading driven by the presenter
 * passed to setPresenter. refresh sets offset to 0 and requests the first page, and the adapter's
 * load-more callback requests the next page from the current offset. onAnsweredQuizzesGeted merges
 * each response into the quizees list that the adapter renders, removes entries without a paper
 * and switches between the list and the empty view. Item taps go to the host context only if it
 * implements MyAnsweredListener.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.main.presentation.contract.MyAnsweredListContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.MyAnsweredAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of answered quizzes. offset tracks how many items the server has returned and serves as the start of
 * the next request.
 */
public class MyAnsweredListFragment extends BaseFragment implements MyAnsweredListContract.View, MyAnsweredAdapter.MyAnsweredItmeListener {

    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RelativeLayout emptyRL;

    MyAnsweredListContract.Presenter mPresenter;
    MyAnsweredAdapter mAdapter;
    /**
     * Stays null when the attached context does not implement MyAnsweredListener; onItemClicked
     * then does nothing.
     */
    MyAnsweredListener myAnsweredListener;
    private int offset;
    /**
     * The adapter holds this same list instance, so later updates change it in place instead of
     * replacing it.
     */
    List<Quizee> quizees = new ArrayList<>();

    public MyAnsweredListFragment() {
    }

    public static MyAnsweredListFragment newInstance() {
        MyAnsweredListFragment fragment = new MyAnsweredListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MyAnsweredListener){
            this.myAnsweredListener=  (MyAnsweredListener) context;
        }
    }

    @Override
    protected void initView(View fmView, Bundle savedInstanceState) {
        super.initView(fmView, savedInstanceState);

        // The list is replaced before the adapter is created, so both share the new instance.
        quizees = new ArrayList<>();

        mSummerSwipeRefreshLayout.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyAnsweredAdapter(mRecyclerView, quizees);
        mAdapter.setMyAnsweredItmeListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Load-more sends whatever offset the last response left behind.
                mPresenter.getAnsweredQuizzes(offset);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        refresh();
    }

    private void refresh() {
        offset = 0;
        // The spinner is shown for the first load too, since initData calls refresh.
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getAnsweredQuizzes(offset);
    }

    @Override
    public void setPresenter(MyAnsweredListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showErrorMsg(context(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAnsweredQuizzesGeted(List<Quizee> quizees) {
        mSummerSwipeRefreshLayout.setRefreshing(false);

        // An offset of 0 means this response answers a refresh, so previously shown items are
        // dropped first.
        if (offset == 0) {
            this.quizees.clear();
        }

        // A null or empty response, or one shorter than Const.default_limit, marks the end and
        // stops load-more; a full page leaves it on.
        if (quizees == null || quizees.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (quizees.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        // The next offset counts every item the server returned, including entries without a paper.
        if (quizees != null) {
            this.quizees.addAll(quizees);
            offset += quizees.size();
        }

        // 没有试卷的记录不显示

            List<Quizee> mNullList = new ArrayList<>();
            // The scan covers the whole accumulated list, not only the new page. For example, a
            // first page of 20 with 3 entries lacking a paper leaves 17 shown, while offset
            // becomes 20.
            for (Quizee mQuizee : this.quizees){
                if(mQuizee.getPaper() == null){
                    mNullList.add(mQuizee);
                }
            }
            this.quizees.removeAll(mNullList);

        mAdapter.notifyDataSetChanged();

        // The empty view can appear even when the server returned items, if every item lacked a
        // paper.
        if (this.quizees == null || this.quizees.isEmpty()) {
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
            emptyRL.setVisibility(View.VISIBLE);
        } else {
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void startRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_answered_list;
    }

    @Override
    public void onItemClicked(Quizee quizee) {
        // Taps are dropped when no host listener was found in onAttach.
        if(this.myAnsweredListener != null){
            this.myAnsweredListener.onReadQuizze(quizee);
        }
    }

    public interface MyAnsweredListener {
        void onReadQuizze(Quizee quizee);
    }
}
