/*
 * Shows one self-study record with its paged comment thread, feeding a RecyclerView adapter from
 * use cases that each build their own StudyHallRepo. initView wires the list, the sort bar, the
 * comment bottom bar and EventBus, then calls onRefresh, which requests the record and the first
 * comment page in parallel. Later pages start from the offset field, which is set to the number of
 * comments held after each page. Adapter callbacks come back here for voting, sharing, deleting,
 * reporting, sign-in and sign-off, and each success updates selfStudy or the shared comment list
 * and redraws. The EventBus registration made in initView is undone in onDestroy.
 */
package cn.galtalor.summer.feature.studyhall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicSuspensionBarHelper;
import cn.galtalor.summer.feature.studyhall.adapter.SelfStudyDetailAdapter;
import cn.galtalor.summer.feature.studyhall.domain.DelSelfStudyCommentUseCase;
import cn.galtalor.summer.feature.studyhall.domain.GetSelfStudyCommentsUseCase;
import cn.galtalor.summer.feature.studyhall.domain.GetSelfStudyUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PostSelfStudyCommentUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PostSelfStudyVotesUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PutSelfStudySignInUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PutSelfStudySignOffUseCase;
import cn.galtalor.summer.feature.studyhall.domain.StudyHallRepo;
import cn.galtalor.summer.feature.studyhall.event.SelfStudyEvent;
import cn.galtalor.summer.feature.studyhall.model.PutSelfStudySignOffReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelfStudyDetailFragment extends BaseTakePhotoFragment implements SummerSwipeRefreshLayout.OnRefreshListener, SelfStudyDetailAdapter.OnItemClickListener {

    @BindView(R.id.detail_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_layout)
    SummerKeyboardRelativeLayout mRootLayout;
    @BindView(R.id.comment_bottom_bar)
    CommentBottomBar mBottomBar;

    /**
     * Id used by the requests built here; read from the "id" argument but replaced by the passed
     * record's id when a "data" record is supplied.
     */
    private String mId;
    SelfStudyDetailAdapter mAdapter;
    /**
     * Start of the next comment page. It is reset to 0 by refresh and sort changes, set to the
     * list size after each page, and compared in getComments to drop stale responses.
     */
    private int offset;
    /**
     * The same list instance is handed to the adapter, so changes made here become visible after
     * notifyDataSetChanged.
     */
    private List<Comment> mCommentList = new ArrayList<>();
    private ShareManager shareManager;
    /**
     * Sort key sent with each comment request; starts as "time" and is replaced by onSortChanged.
     */
    private String sortKey = "time";
    /**
     * May stay null until getData succeeds when no "data" argument was passed, which is why
     * several methods null-check it.
     */
    private SelfStudy selfStudy;

    public static SelfStudyDetailFragment newInstance() {
        return new SelfStudyDetailFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes arguments were set; getArguments returning null would throw here.
        mId = bundle.getString("id");
        selfStudy = (SelfStudy) bundle.getSerializable("data");
        if (selfStudy != null) {
            mId = selfStudy.id;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The sort bar updates the adapter's key before reloading comments from offset 0.
        CommonTopicSuspensionBarHelper helper = new CommonTopicSuspensionBarHelper(view, layoutManager, sort -> {
            mAdapter.setSortKey(sort);
            onSortChanged(sort);
        });
        mRecyclerView.addOnScrollListener(helper.getScrollListener());

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before the load-more listener, the sort callback and onRefresh
        // touch it.
        mAdapter = new SelfStudyDetailAdapter(this, mRecyclerView, selfStudy, mCommentList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more reads the offset field when it fires, so each page continues from the current
        // list size.
        mAdapter.setLoadMoreListener(() -> getComments(mId, offset, Const.default_limit));
        EventBus.getDefault().register(this);
        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq commentReq) {
                sendComment(commentReq);
            }
        });
        onRefresh();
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

        // Broadcasts the current record on every pause, even if it is still null because nothing
        // has loaded.
        EventBus.getDefault().post(new SelfStudyEvent(SelfStudyEvent.TYPE_UPDATE, selfStudy));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomBar.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers MediaPlayEvent posts to this method on the main thread; the adapter
     * handles playback state.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    private void getComments(String studyhallId, int offset, int limit) {
        // The sort key in effect at request time is captured so onSuccess can tell whether the
        // response is stale. Example: a page at offset 20 is in flight when the user refreshes
        // (offset becomes 0); when it returns, 20 != 0 and the result is dropped. Errors are not
        // filtered this way.
        final String requestSortKey = sortKey;
        new GetSelfStudyCommentsUseCase(new StudyHallRepo()).execute(new GetCommonCommentsReq(studyhallId, offset, limit, sortKey), new UseCase.UseCaseCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> data) {
                if (offset != SelfStudyDetailFragment.this.offset || !TextUtils.equals(requestSortKey, sortKey)) {
                    return;
                }
                onCommentsGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                showErrorToast(error.getMessage());
            }
        });
    }

    public boolean onBackPressed() {
        return mBottomBar.onBackPressed();
    }

    /**
     * Replaces the record and redraws the whole list with it.
     */
    private void onDataGeted(SelfStudy data) {
        selfStudy = data;
        mAdapter.setSelfStudyDetail(selfStudy);
        mAdapter.notifyDataSetChanged();
    }

    private void onCommentsGeted(List<Comment> data) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // A response for offset 0 is a fresh first page, so it replaces the held comments instead
        // of appending.
        if (offset == 0) {
            mCommentList.clear();
        }
        if (data != null && !data.isEmpty()) {
            // A short page marks the end. Example: limit 20, 7 returned, so the adapter stops
            // loading more; exactly 20 returned leaves it open.
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        } else {
            // Null or empty data also marks the end.
            mAdapter.setEnd(true);
        }
        if (data != null) {
            mCommentList.addAll(data);
        }
        // Example: 20 held plus 7 new gives offset 27 for the next request.
        offset = mCommentList.size();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the record returned by the server, then appends a voter built from the current user's
     * id and avatar.
     */
    private void onVoted(SelfStudy data) {
        Voter voter = new Voter();
        voter.id = SummerApplication.getInstance().getCurrentUser().getId();
        voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        selfStudy = data;
        mAdapter.addVoter(voter);
    }

    private void onUnvoted(SelfStudy data) {
        mAdapter.removeVoter(SummerApplication.getInstance().getCurrentUser().getId());
    }

    /**
     * The loading dialog is hidden on both outcomes.
     */
    private void comment(CommentReq commentReq) {
        new PostSelfStudyCommentUseCase(new StudyHallRepo()).execute(commentReq, new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment data) {
                hideLoadingDialog();
                onCommented(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    /**
     * The count on selfStudy is incremented once it is loaded. The new comment goes to the end of
     * the list.
     */
    private void onCommented(Comment data) {
        mBottomBar.onCommented();
        mCommentList.add(data);
        if (selfStudy != null) {
            selfStudy.comments_count++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Both requests below clear the spinner on success or error, so whichever returns first
        // stops it.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getComments(mId, offset, Const.default_limit);
        getData(mId);
    }

    private void sendComment(CommentReq commentReq) {
        // Without an explicit reply target, the comment is addressed to the self-study's author.
        // That default is set only once selfStudy has loaded.
        commentReq.setActivity_id(mId);
        if (TextUtils.isEmpty(commentReq.getTo_user_id()) && selfStudy != null) {
            commentReq.setTo_user_id(selfStudy.user.getId());
        }
        comment(commentReq);
    }

    private void getData(String id) {
        new GetSelfStudyUseCase(new StudyHallRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy data) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // An error toast appears only when no record is shown yet; with a record already
                // displayed, a failed reload only stops the spinner.
                if (selfStudy == null) {
                    showErrorToast(error.getMessage());
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemVote(String studyhallId) {
        // Votes for the id the adapter passes, not mId.
        new PostSelfStudyVotesUseCase(new StudyHallRepo()).execute(new IdReq(studyhallId), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy data) {
                onVoted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemAt(Comment comment) {
        // A null comment is ignored; otherwise the bottom bar is primed to reply to that comment's
        // author by nickname and id.
        if (comment != null) {
            mBottomBar.onItemAt(comment.getUser().getNickname(), comment.getUser().getId());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Base handling runs first, then the photo result is passed to the bottom bar.
        super.takeSuccess(result);
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onItemShare(String studyhallId) {
        // Created on first share and reused after that.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_STUDY_HALL, studyhallId);
    }

    @Override
    public void onItemDelete(Comment comment) {
        showLoadingDialog();
        // Deleting keeps the comment in the list: on success it is flagged not shown, its content
        // is replaced with the server's text and its images are cleared. The list size is
        // unchanged, so the offset for the next page still matches.
        new DelSelfStudyCommentUseCase(new StudyHallRepo()).execute(new DelCommentReq(mId, comment.getId()), new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment data) {
                hideLoadingDialog();
                comment.show = false;
                comment.setContent(data.getContent());
                comment.images = null;
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onSortChanged(String newestSortKey) {
        // A sort change reloads only the comments from offset 0; the record is not requested
        // again.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        this.sortKey = newestSortKey;
        getComments(mId, offset, Const.default_limit);
    }

    @Override
    public void onSignIn(SelfStudy selfStudy) {
        // Sign-in runs only after the user confirms; cancel does nothing.
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(null, "确定要打卡开始自习吗？", "取消", "确定");
        confirmDialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                signIn(selfStudy);
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show(getFragmentManager(), "start_confirm");
    }

    @Override
    public void onSignOff(SelfStudy selfStudy) {
        // The dialog collects a summary, mood and video, and signOff runs only on confirm.
        FinishSelfStudyDialogFragment fragment = FinishSelfStudyDialogFragment.newInstance();
        fragment.setListener(new FinishSelfStudyDialogFragment.FinishSelfStudyDialogListener() {
            @Override
            public void onConfirm(String summary, int mood, String video) {
                signOff(summary, mood, video);
            }
        });
        fragment.show(getFragmentManager(), "finish_confirm");
    }

    private void signIn(SelfStudy selfStudy) {
        showLoadingDialog();
        // The request is built from mId. A null result leaves the current record unchanged.
        new PutSelfStudySignInUseCase(new StudyHallRepo()).execute(new IdReq(mId), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy data) {
                hideLoadingDialog();
                if (data != null) {
                    SelfStudyDetailFragment.this.selfStudy = data;
                    mAdapter.setSelfStudyDetail(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void signOff(String summary, int mood, String video) {
        showLoadingDialog();
        // The request takes video, mood and summary in a different order from this method's
        // parameters.
        new PutSelfStudySignOffUseCase(new StudyHallRepo()).execute(new PutSelfStudySignOffReq(mId, video, mood, summary), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy data) {
                hideLoadingDialog();
                if (data != null) {
                    selfStudy = data;
                    mAdapter.setSelfStudyDetail(selfStudy);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onCommentReport(String userId, String commentId) {
        // Reporting is handed to ReportUtil with the comment's author id and comment id.
        ReportUtil.reportComment(this, new ReportReq(userId, commentId));
    }

    @Override
    public String getSTPageName() {
        return "自习室";
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain the four view ids bound above.
        return R.layout.fragment_self_study_detail;
    }
}
