/*
 * Shows one forum article with its comment thread and voter list, and lets the user vote, report,
 * mute a user, and post comments or replies. initView reads the article id and runs onRefresh,
 * which fires three independent requests for the article, the first comment page and the voters.
 * Each callback updates the shared adapter, which holds mArticle and the same mCommentList
 * instance this class mutates. Comments page by cursor: since is null for the first page and
 * afterwards holds the created_at of the last comment received, and the adapter's load-more hook
 * requests the next page with it. The reply target chosen through onItemAt stays in atUserId until
 * a post succeeds or onAtDelete clears it.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.domain.GetBBSArticleUseCase;
import cn.galtalor.summer.feature.main.domain.GetBBSCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.GetBBSVotersUseCase;
import cn.galtalor.summer.feature.main.domain.PostBBSCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostBBSReportUseCase;
import cn.galtalor.summer.feature.main.domain.PostBBSVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBBSVotersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSVotesReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BBSArticleAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BBSArticleFragment extends BaseLoadFragment implements BBSArticleAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "BBSArticleFragment";
    /**
     * Paging cursor for comments: null means the next response is a first page and replaces the
     * list; otherwise it is the created_at of the last comment loaded.
     */
    private String since;
    private String mId;
    /**
     * Null until the article request succeeds; sending a comment and bumping the comment count
     * both allow for that.
     */
    private BBSItem mArticle;

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    RecyclerView mRecyclerView;

    EditText commentET;

    View atLayout;

    TextView atName;

    private BBSArticleAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and never replaced; each
     * change is followed by notifyDataSetChanged.
     */
    private List<Comment> mCommentList = new ArrayList<>();
    /**
     * User id a new comment replies to; null or empty means the reply goes to the article's
     * author.
     */
    String atUserId;

    CommonTopicSuspensionBarHelper mCommonTopicSuspensionBarHelper;

    public static BBSArticleFragment newInstance() {
        return new BBSArticleFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.fragment_bbs_article;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Requires an arguments bundle carrying "article_id", the same key string BBSFragment puts
        // in the Intent that opens BBSArticleActivity.
        mId = getArguments().getString("article_id");
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        // The helper reads scroll position from this same layout manager, so its scroll listener
        // is registered only after the manager is set.
        mCommonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper(rootView, llm, null);
        mRecyclerView.addOnScrollListener(mCommonTopicSuspensionBarHelper.getScrollListener());
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // mArticle is still null here; the adapter receives the real article later through
        // setArticle.
        mAdapter = new BBSArticleAdapter(this, mRecyclerView, mArticle,  mCommentList);
        mRecyclerView.setAdapter(mAdapter);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Uses the current since field, so each load-more continues after the last comment
                // already shown.
                getComments(mId, since, Const.default_limit);
            }
        });
        
        // Loads everything only once the views and adapter exist, because every callback writes to
        // the adapter.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Resetting the cursor first makes the next comment response clear the list and turns any
        // load-more still in flight into a stale response.
        since = null;
        // The spinner is cleared by whichever article or comments callback finishes first, not
        // when all three requests are done.
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getBBSArticle(mId);
        getComments(mId, since, Const.default_limit);
        getVoters(mId);
    }

    private void getComments(String id,String since, int limit) {
        // Captured so the response can be matched against the cursor as it stands when the
        // response arrives.
        final String requestSince = since;
        new GetBBSCommentsUseCase(new BBSRepo()).execute(new GetCommonCommentsReq(id, since, limit), new UseCase.UseCaseCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> response) {
                // Drops responses whose cursor no longer matches: if a load-more sent with since
                // "A" returns after a refresh set since back to null, "A" differs from null and
                // the page is ignored. TextUtils.equals treats two nulls as equal, so a first-page
                // response still passes.
                if (!TextUtils.equals(requestSince, BBSArticleFragment.this.since)) {
                    return;
                }
                onCommentsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // Clearing the end flag leaves load-more able to request the same page again.
                mAdapter.setEnd(false);
                showErrorToast(errorResult.getMessage());
            }


        });
    }

    private void getBBSArticle(String bbsId) {
        new GetBBSArticleUseCase(new BBSRepo()).execute(new IdReq(bbsId), new UseCase.UseCaseCallback<BBSItem>() {

            @Override
            public void onSuccess(BBSItem response) {
                onArticleGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                showErrorToast(errorResult.getMessage());

            }
        });
    }

    private void onArticleGeted(BBSItem articleItem) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        mArticle = articleItem;
        mAdapter.setArticle(mArticle);
        mAdapter.notifyDataSetChanged();
    }

    private void onCommentsGeted(List<Comment> comments) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // A null cursor marks a first page, so the old comments are replaced rather than appended
        // to.
        if (since == null) {
            mCommentList.clear();
        }
        if (comments == null || comments.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            int count = comments.size();
            // A short page means there are no more comments: with a limit of 20, a page of 7 sets
            // the end flag, while a full page of 20 keeps load-more enabled.
            if (count < Const.default_limit) {
                mAdapter.setEnd(true);
            }  else {
                mAdapter.setEnd(false);
            }
            // The last comment's created_at becomes the cursor for the next page; an empty page
            // leaves the cursor unchanged.
            since = comments.get(count - 1).getCreated_at();
        }
        if (comments != null) {
            mCommentList.addAll(comments);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemVote(String id) {
        new PostBBSVotesUseCase(new BBSRepo()).execute(new PostBBSVotesReq(id), new UseCase.UseCaseCallback<Object>() {

            @Override
            public void onSuccess(Object response) {
                // After a successful vote the current user is added as a voter locally, without
                // reloading the voter list.
                Voter voter = new Voter();
                voter.id = SummerApplication.getInstance().getCurrentUser().getId();
                voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
                mAdapter.addVoter(voter);
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    @Override
    public void onItemUnvote(String id) {

    }

    @Override
    public void onItemAt(Comment comment) {
        // A null comment is ignored, leaving any earlier reply target in place.
        if (comment != null) {
            atLayout.setVisibility(View.VISIBLE);
            atName.setText("@"+comment.getUser().getNickname());
            atUserId = comment.getUser().getId();
        }
    }

    /**
     * Bound to the delete view in the layout, and also run after a successful post so the next
     * comment starts with no reply target.
     */
    public void onAtDelete() {
        atUserId = "";
        atName.setText("");
        atLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemReport(String id, String reason) {
        showLoadingDialog();
        new PostBBSReportUseCase(new BBSRepo()).execute(new PostBBSReportsReq(id, reason), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                hideLoadingDialog();
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    public void onSendTVClicked() {
        String content = commentET.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        String userId = atUserId;
        // Without an explicit reply target the comment is addressed to the article's author, or to
        // an empty id if the article has not loaded.
        if (TextUtils.isEmpty(atUserId)) {
            userId = mArticle != null ? mArticle.user.getId() : "";
        }
        comment(mId, content, userId);
    }

    private void comment(String id, String comment, String userId) {
        showLoadingDialog();
        new PostBBSCommentsUseCase(new BBSRepo()).execute(new PostBBSCommentsReq(id, comment, userId), new UseCase.UseCaseCallback<Comment>() {

            @Override
            public void onSuccess(Comment response) {
                hideLoadingDialog();
                commentET.getText().clear();
                KeyboardUtils.hideSoftInput(commentET);
                onAtDelete();
                // The new comment is appended to the end of the loaded list instead of reloading,
                // and the since cursor is not moved.
                mCommentList.add(response);
                // the article may not have loaded yet
                if (mArticle != null) {
                    mArticle.comments_count ++;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                hideLoadingDialog();
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    private void getVoters(String id) {
        new GetBBSVotersUseCase(new BBSRepo()).execute(new GetBBSVotersReq(id), new UseCase.UseCaseCallback<List<Voter>>() {

            @Override
            public void onSuccess(List<Voter> response) {
                // A null voter list is ignored, keeping whatever voters the adapter already shows;
                // failures also leave the list unchanged.
                if (response != null) {
                    mAdapter.updateVoters(response);
                }
            }

            @Override
            public void onError(CodeMessageResp errorResult) {

            }
        });
    }

    @Override
    public void onItemShield(String id) {
        FragmentUtils.shieldUser(this, id);
    }


    @Override
    public String getSTPageName() {
        return "BBS";
    }
}
