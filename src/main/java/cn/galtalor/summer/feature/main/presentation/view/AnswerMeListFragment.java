/*
 * Shows received answer sheets in a paged RecyclerView with pull-to-refresh. refresh asks the
 * presenter for the page at offset zero, and the adapter's load-more callback asks for the page at
 * the current offset. Both requests end in onQuizzesGeted, which merges results into the list
 * shared with the adapter, updates the end flag and offset, and swaps between list and empty view.
 * Taps go to the host activity only if it implements AnswerMeListFragmentListener. setPresenter
 * must have been called before initData, since refresh uses mPresenter.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.contract.AnswerMeListContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AnswerMeAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnswerMeListFragment extends BaseLoadFragment implements AnswerMeListContract.View, AnswerMeAdapter.AnswerMeItemListener {

    @BindView(R.id.answer_me_list_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.answer_me_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_rl)
    RelativeLayout emptyRL;

    AnswerMeAdapter mAdapter;

    AnswerMeListContract.Presenter mPresenter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<Quizee> quizees = new ArrayList<>();

    /**
     * Count of items held, used as the offset for the next page; zero also marks the next result
     * as a fresh first page.
     */
    private int offset;

    public static AnswerMeListFragment newInstance() {
        return new AnswerMeListFragment();
    }

    AnswerMeListFragmentListener answerMeListFragmentListener;

    public interface AnswerMeListFragmentListener {
        void readAndAppraise(Quizee quizee);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the interface is kept; otherwise item taps are silently
        // ignored.
        if (context instanceof  AnswerMeListFragmentListener) {
            answerMeListFragmentListener = (AnswerMeListFragmentListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_answer_me_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AnswerMeAdapter(mRecyclerView, quizees);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mSummerSwipeRefreshLayout.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Requests the page after the items already loaded, using the offset updated by
                // the last result.
                mPresenter.getQuizzes(offset);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        refresh();
    }

    private void refresh() {
        // Resetting to zero makes onQuizzesGeted clear the old items before adding the new first
        // page.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getQuizzes(offset);
    }

    @Override
    public void setPresenter(AnswerMeListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner; the two showLoading overloads do nothing.
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showErrorMsg(getContext(), error);
    }

    @Override
    public void onQuizzesGeted(List<Quizee> quizees) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // Clears only on a first-page result, so load-more pages append.
        if (offset == 0) {
            this.quizees.clear();
        }
        if (quizees == null || quizees.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than Const.default_limit means the server has no more, so load-more
            // stops; a full page keeps it enabled. Null or empty results also end paging.
            if (quizees.size()  < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (quizees != null) {
            this.quizees.addAll(quizees);
        }
        // Example: a first page of 10 items sets offset to 10; a second page of 4 makes it 14, the
        // offset of the next request.
        offset = this.quizees.size();
        mAdapter.notifyDataSetChanged();
        // When nothing is held after the merge, the empty view replaces the refresh layout, and
        // vice versa.
        if (this.quizees == null || this.quizees.isEmpty()) {
            emptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(Quizee quizee) {
        if (answerMeListFragmentListener != null) {
            answerMeListFragmentListener.readAndAppraise(quizee);
        }
    }
}
