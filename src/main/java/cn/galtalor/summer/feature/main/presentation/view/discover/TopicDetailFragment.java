/*
 * Shows one topic and a paged list of its replies in a RecyclerView with pull-to-refresh. Adapter
 * item actions become presenter calls, report requests, shares, user shielding or a jump to the
 * host's comment screen. initData reads the topic id and title from the arguments and calls
 * onRefresh, which resets offset and requests the topic and the first reply page. Scrolling to the
 * end requests the next page from the current offset. Pages arrive in onRepliessGeted, which
 * rebuilds or extends the replies list shared with the adapter and moves offset to its size. Media
 * events come through EventBus between initView and onDestroy.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.domain.GetTopicRepliesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicDetailContract;
import cn.galtalor.summer.feature.main.presentation.di.PostRepliesReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.TopicDetailAdapter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragment extends BaseLoadFragment implements TopicDetailContract.View, SummerSwipeRefreshLayout.OnRefreshListener, TopicDetailAdapter.OnItemClickListener {

    TopicDetailContract.Presenter mPresenter;

    @BindView(R.id.swiprefresh_layout)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.ptr_recycler_view)
    RecyclerView mRecyclerView;
    TopicDetailAdapter mAdapter;

    CommonTopicSuspensionBarHelper mCommonTopicSuspensionBarHelper;

    /**
     * Set only when the host context implements TopicDetailListener; otherwise comment clicks do
     * nothing.
     */
    TopicDetailListener topicDetailListener;

    private Topic topic;
    /**
     * Passed to the adapter at construction and changed in place, never replaced, so the adapter
     * sees every update after notifyDataSetChanged.
     */
    private List<CommonTopic> replies = new ArrayList<>();

    /**
     * Number of replies held, used as the start of the next page. onRefresh resets it to 0, and it
     * also serves to spot responses that no longer match.
     */
    private int offset = 0;
    private String mId; // topic id
    private String mTitle;

    private ShareManager shareManager;

    public static TopicDetailFragment newInstance() {
        return new TopicDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof TopicDetailListener) {
            topicDetailListener = (TopicDetailListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper(rootView, layoutManager, null);
        mRecyclerView.addOnScrollListener(mCommonTopicSuspensionBarHelper.getScrollListener());
        // The topic is still null at this point; onTopicGeted supplies it later.
        mAdapter = new TopicDetailAdapter(this, mRecyclerView, topic, replies);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Load-more always asks from the current offset, which equals the number of
                // replies already held.
                getReplies(mId, offset, Const.default_limit);
            }
        });

        // Registered here and unregistered in onDestroy. EventBus delivers MediaPlayEvent to
        // onEventMainThread on the main thread because of that method name.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires arguments to have been set before the fragment is attached; TopicDetailActivity
        // does this.
        mId = getArguments().getString(args_id);
        mTitle = getArguments().getString(args_title);
        onRefresh();
    }

    public static final String args_id = "id";
    public static final String args_title = "title";

    @Override
    public void setPresenter(TopicDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        showErrorToast(message);
    }

    @Override
    public void onTopicGeted(Topic topic) {
        this.topic = topic;
        mAdapter.setTopic(topic);
        mAdapter.notifyDataSetChanged();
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
    public void onVoted(CommonTopic topic) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnvoted(CommonTopic topic) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDelete(CommonTopic topic) {

    }

    @Override
    public void onRefresh() {
        // Reset before the request so that the first-page response clears old replies and stale
        // load-more responses are dropped.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getReplies(mId, offset, Const.default_limit);
        // The topic and the replies are fetched independently, and neither waits for the other.
        mPresenter.getTopicById(mId);
    }

    private void getReplies(String topicId, int offset, int limit) {
        GetTopicRepliesUseCase getTopicRepliesUseCase = new GetTopicRepliesUseCase(new TopicRepo());
        GetCommonCommentsReq req = new GetCommonCommentsReq(topicId, offset, limit);
        // Captured so onSuccess can drop a response whose offset no longer matches. For example, a
        // refresh during a load-more from offset 20 resets offset to 0, and the late page for 20
        // is ignored.
        final int requestOffset = offset;
        getTopicRepliesUseCase.execute(req, new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> response) {
                if (requestOffset != TopicDetailFragment.this.offset) {
                    return;
                }
                onRepliessGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // End is cleared on error so load-more can fire again and retry the failed page.
                mAdapter.setEnd(false);
                showError(error.getMessage());
            }
        });
    }

    private void onRepliessGeted(List<CommonTopic> repliessGeted) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // A first-page response replaces the list; a later page appends to it.
        if (offset == 0) {
            replies.clear();
        }
        // A null, empty or short page (fewer than Const.default_limit items) marks the end; a full
        // page keeps load-more active.
        if (repliessGeted == null || repliessGeted.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (repliessGeted.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        if (repliessGeted != null) {
            replies.addAll(repliessGeted);
        }
        // After a full first page of L replies offset becomes L, and the next load-more asks from
        // L.
        offset = replies.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemVote(String id) {
        mPresenter.vote(id);
    }

    @Override
    public void onItemUnvote(String id) {
        mPresenter.unVote(id);
    }

    @Override
    public void onItemComment(String id) {
        if (topicDetailListener != null) topicDetailListener.gotoComment(id);
    }

    public void onJoinFabClicked() {
        Intent intent = new Intent(getContext(), ParticipateActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("title", mTitle);
        startActivity(intent);
    }

    @Override
    public void onItemReport(String id, String commentId) {
        showLoading();
        // Each report builds a new use case over a new RepliesRepo, passing the reply id and
        // comment id. A toast confirms success and errors go to showError.
        new PostRepliesReportsUseCase(new RepliesRepo()).execute(new ReportReq(id, commentId), new UseCase.UseCaseCallback<ReportRes>() {

            @Override
            public void onSuccess(ReportRes response) {
                hideLoading();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(String id) {
        // Created lazily on the first reply share and reused afterwards. It shares single replies,
        // while the activity's own ShareManager shares the whole topic.
        if(shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_TOPIC_REPLY, id);
    }

    @Override
    public void onItemShield(String identityId) {
        // Shielding is handed off entirely to FragmentUtils, with this fragment and the identity
        // id.
        FragmentUtils.shieldUser(this, identityId);
    }

    @Override
    public String getSTPageName() {
        return "话题";
    }


    /**
     * Implemented by the host activity to receive a reply id when its comment action is tapped.
     */
    public interface TopicDetailListener {
        void gotoComment(String id);
    }

}
