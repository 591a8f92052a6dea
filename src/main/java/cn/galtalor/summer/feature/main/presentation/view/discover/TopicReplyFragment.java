/*
 * Shows one topic reply with its comments below it, a sort bar pinned while scrolling, and a
 * bottom bar for writing comments with photos. The reply comes from the presenter through
 * onRepliesGeted. Comment pages are fetched here by getComments and merged by onCommentsGeted,
 * which keeps offset equal to the number of comments held. Votes and new comments go through the
 * presenter, while reports, comment deletion and sharing use use cases or managers directly,
 * showing the loading dialog until their callback. The reply id must be in the arguments before
 * initView, which starts the first load.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostCommentReportUseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.domain.DelTopicReplyCommentUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicRepliesCommentsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;
import cn.galtalor.summer.feature.main.presentation.di.PostRepliesReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicDetailAdapter;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicReplyFragment extends BaseTakePhotoFragment implements TopicReplyContract.View, SummerSwipeRefreshLayout.OnRefreshListener, CommonTopicDetailAdapter.OnItemClickListener {

    public static final String args_id = "id";
    SummerKeyboardRelativeLayout mRootLayout;
    CommentBottomBar mBottomBar;

    TopicReplyContract.Presenter mPresenter;

    RecyclerView mRecyclerView;

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    CommonTopicDetailAdapter mAdapter;
    private String mId;
    /**
     * Number of comments held; it is also the offset of the next page and the value each in-flight
     * request is checked against.
     */
    private int offset;
    private List<Comment> mCommentList = new ArrayList<>();
    /**
     * Null until onRepliesGeted stores the reply. The adapter is built with this null value and
     * gets the real one through setTopicDetail.
     */
    CommonTopic commonTopic;
    private ShareBBSManager shareManager;


    public static TopicReplyFragment newInstance() {
        return new TopicReplyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_reply;
    }

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        super.initView(inflate, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The helper pins the sort bar by watching scrolling through its listener. Choosing a sort
        // updates the adapter's key and then calls onSortChanged, which does nothing here, so
        // comments are not refetched.
        CommonTopicSuspensionBarHelper helper = new CommonTopicSuspensionBarHelper(inflate, layoutManager, new CommonTopicSuspensionBarHelper.OnSortChangedListener() {
            @Override
            public void onSort(String selected) {
                mAdapter.setSortKey(selected);
                onSortChanged(selected);
            }
        });
        mRecyclerView.addOnScrollListener(helper.getScrollListener());
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CommonTopicDetailAdapter(this, mRecyclerView, commonTopic, mCommentList, false);
        mAdapter.setCanSortComment(false);
        mAdapter.setType(1);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getComments(mId, offset, Const.default_limit);
            }
        });
        // This registration is paired with the unregister in onDestroy; media events then arrive
        // through onEventMainThread.
        EventBus.getDefault().register(this);
        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq commentReq) {
                sendComment(commentReq);
            }

        });
        // The id must be read before onRefresh below, which uses it for both requests;
        // TopicReplyActivity puts it in the arguments.
        mId = getArguments().getString(args_id);
        onRefresh();
        setActionType("topic");
    }

    @Override
    public void onResume() {
        super.onResume();
        mBottomBar.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBottomBar.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomBar.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by its name and parameter type, and calls it on the main thread
     * for each posted MediaPlayEvent.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    @Override
    public void setPresenter(TopicReplyContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String error) {
        showErrorToast(error);
    }


    /**
     * A failed page only stops the spinner and shows the error, so the list and offset stay as
     * they were.
     */
    private void getComments(String id, int offset, int limit) {
        // Remembers the offset this page was requested at, so a stale answer can be recognised
        // when it returns.
        final int requestOffset = offset;
        new GetTopicRepliesCommentsUseCase(new RepliesRepo()).execute(new GetCommonCommentsReq(id, offset, limit), new UseCase.UseCaseCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> comments) {
                // Drops a page whose offset no longer matches. For example, a load-more sent at
                // offset 20 that returns after a refresh has reset offset to 0 is ignored, so it
                // cannot be appended to the new first page.
                if (requestOffset != TopicReplyFragment.this.offset) {
                    return;
                }
                onCommentsGeted(comments);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // Clearing the end flag leaves the list open for another load-more attempt at the
                // same offset.
                mAdapter.setEnd(false);
                showError(resp.getMessage());
            }
        });
    }

    private void onCommentsGeted(List<Comment> comments) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // Offset 0 means the page follows a refresh, so it replaces the list rather than extending
        // it.
        if (offset == 0) {
            mCommentList.clear();
        }
        if (comments == null || comments.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than the limit is the last one. With a limit of 20, a page of 20
            // comments keeps load-more on and a page of 12 turns it off.
            if (comments.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (comments != null) {
            mCommentList.addAll(comments);
        }
        // After a full page of 20 and a short page of 12, the offset is 32, which is where the
        // next request starts.
        offset = mCommentList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRepliesGeted(CommonTopic topic) {
        this.commonTopic = topic;
        // The adapter was built before the reply loaded, so it must be given the reply here before
        // the full redraw.
        mAdapter.setTopicDetail(topic);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsPosted(Comment comment) {
        mBottomBar.onCommented();
        // The new comment is appended to the local list and the reply's comment count is raised by
        // one, instead of reloading from the server.
        mCommentList.add(comment);
        commonTopic.setComments_count(commonTopic.getComments_count() + 1);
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
    public void onVotePay(CommonTopic item) {

    }

    @Override
    public void onVoted(CommonTopic item) {
        // Builds a voter from the signed-in user's id and avatar so the voter list updates without
        // a reload; onUnvoted removes the same user by id.
        Voter voter = new Voter();
        voter.id = SummerApplication.getInstance().getCurrentUser().getId();
        voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        mAdapter.addVoter(voter);
    }

    @Override
    public void onUnvoted(CommonTopic item) {
        mAdapter.removeVoter(SummerApplication.getInstance().getCurrentUser().getId());
    }

    @Override
    public void onRefresh() {
        // Resetting offset before the request lets its result pass the stale check and replace the
        // list. The reply and the first comment page load in parallel, one through the presenter
        // and one directly.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getReplies(mId);
        getComments(mId, offset, Const.default_limit);
    }


    @Override
    public void onFollowUser(CommonTopic item) {

    }

    @Override
    public void onItemUnvote(String moodID) {
        mPresenter.unvote(moodID);
    }

    @Override
    public void onItemVote(String moodID) {
        mPresenter.vote(moodID);
    }

    @Override
    public void onItemDelete(CommonTopic detail) {

    }

    @Override
    public void onItemFav(String moodID) {
    }

    @Override
    public void onItemUnFav(String moodID) {
    }

    private void sendComment(CommentReq req) {
        // A comment needs a recipient. With no explicit target and no reply loaded yet, there is
        // no author to default to, so the send is dropped silently.
        if (commonTopic == null && TextUtils.isEmpty(req.getTo_user_id())) {
            return;
        }
        // Comments are filed against the reply id this screen was opened with.
        req.setActivity_id(mId);
        if (TextUtils.isEmpty(req.getTo_user_id())) {
            // Without a target user in the request, the comment is addressed to the reply's
            // author.
            req.setTo_user_id(commonTopic.getUser().getId());
        }
        mPresenter.comment(req);
    }


    @Override
    public void onItemAt(Comment comment) {
        if (comment != null) {
            // Gives the bottom bar the tapped comment author's nickname and id as the one to reply
            // to.
            mBottomBar.onItemAt(comment.getUser().getNickname(), comment.getUser().getId());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base class receives the photo result first, then the bottom bar gets it for the
        // comment being written.
        super.takeSuccess(result);
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onSortChanged(String sortKey) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void onItemReport(String id, String content) {
        // Reports the reply through the replies repository; the dialog stays up until either
        // callback hides it.
        showLoading();
        new PostRepliesReportsUseCase(new RepliesRepo()).execute(new ReportReq(id, content), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes reportRes) {
                hideLoading();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onCommentReport(String id, String content) {
        showLoading();
        // Comment reports go through the common repository rather than the replies one, with the
        // same dialog and toast handling as onItemReport.
        new PostCommentReportUseCase(new CommonRepo()).execute(new ReportReq(id, content), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic topic) {
        // The share manager is created on first use and reused for later shares.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(7, topic);
    }

    @Override
    public void onItemShield(String userID) {
        FragmentUtils.shieldUser(this, userID);
    }


    @Override
    public void onItemDelete(Comment comment) {
        showLoading();
        // Uses the loaded reply's id, so it relies on onRepliesGeted having already stored
        // commonTopic.
        new DelTopicReplyCommentUseCase(new RepliesRepo()).execute(new DelCommentReq(commonTopic.getId(), comment.getId()), new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment comment1) {
                hideLoading();
                // The deleted comment stays in the list as a placeholder: its show flag is
                // cleared, its images are dropped and its content becomes what the server returns.
                // This keeps list positions and offset unchanged.
                comment.show = false;
                comment.images = null;
                comment.setContent(comment1.getContent());
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                showError(resp.getMessage());
            }
        });
    }

    @Override
    public String getSTPageName() {
        return "话题";
    }
}
