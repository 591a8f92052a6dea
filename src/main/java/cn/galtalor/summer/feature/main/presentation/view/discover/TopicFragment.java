/*
 * Shows a pull-to-refresh, endlessly scrolling list of topics and opens a topic's detail screen on
 * tap. Each page request goes to the presenter with a date cursor (since), the page limit and an
 * offset. The presenter answers through onTopicsGeted, which appends the page, advances both
 * cursors and tells the adapter whether more pages exist. A refresh resets both cursors so the
 * next result replaces the list. The presenter must be set before initData runs, because initData
 * triggers the first load.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.TopicAdapter;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseLoadFragment implements TopicContract.View, SummerSwipeRefreshLayout.OnRefreshListener, TopicAdapter.TopicListener {
    private static final String TAG = "TopicFragment";

    TopicContract.Presenter mPresenter;
    @BindView(R.id.discover_topic_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.discover_topic_rv)
    RecyclerView mRecyclerView;
    TopicAdapter topicAdapter;

    /**
     * The adapter is given this list by reference, so the list is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    List<Topic> topicList = new ArrayList<>();//topic model

    /**
     * Paging cursor: the date of the last topic received, or null before the first page.
     */
    private String since;
    /**
     * Number of topics currently held, sent as the offset of the next page.
     */
    private int offset;


    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_topic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        super.initView(inflate, savedInstanceState);
        // Setup runs on every view creation, with or without saved state, so the layout
        // manager, adapter and listeners are always attached here.
        {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicAdapter = new TopicAdapter(mRecyclerView, topicList);
            topicAdapter.setTopicListener(this);
            mRecyclerView.setAdapter(topicAdapter);
            mSummerSwipeRefreshLayout.setOnRefreshListener(this);
            // Every item gets 10dp on the left, right and top and none at the bottom, so
            // neighbouring cards sit 10dp apart and the first one sits 10dp below the list edge.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 10f);
                    outRect.left = outRect.right;
                    outRect.bottom = 0;
                    outRect.top = outRect.right;
                }
            });
            topicAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    // Reuses the cursors left by the last onTopicsGeted, so the request continues
                    // after the last topic shown.
                    mPresenter.getTopics(since, Const.default_limit, offset);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        onRefresh();
    }

    @Override
    public void setPresenter(TopicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
        showErrorToast(error);
    }

    @Override
    public void onTopicsGeted(List<Topic> topicList) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // Either reset cursor marks a fresh first page, so the old list is dropped instead of
        // appended to.
        if(since == null || offset == 0){
            this.topicList.clear();
        }
        if(topicList == null || topicList.isEmpty()){
            topicAdapter.setEnd(true);
        }else{
            int size = topicList.size();
            // A short page means there is nothing more. With a limit of 20, a page of 20 keeps
            // loading enabled, while a page of 7 stops it.
            if(size < Const.default_limit){
                topicAdapter.setEnd(true);
            }else{
                topicAdapter.setEnd(false);
            }
            // The last topic's date becomes the cursor for the next page; an empty or null page
            // leaves the cursor unchanged.
            since = topicList.get(size - 1).getDate();
        }
        if (topicList != null) {
            this.topicList.addAll(topicList);
        }
        // The offset is the total held, e.g. 20 after one full page and 27 after a short second
        // one.
        offset = this.topicList.size();
        topicAdapter.notifyDataSetChanged();

    }

    @Override
    public void showRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Clearing both cursors makes the next onTopicsGeted treat its result as page one and
        // replace the list.
        since = null;
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getTopics(since, Const.default_limit, offset);
    }

    @Override
    public void onTopicItemClicked(String id, String title) {
        Intent intent = new Intent(getContext(), TopicDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
