/*
 * Shows one question thread: the question header, its answers loaded page by page, the list of
 * voters, and a bottom bar for replying. initView reads the question id and the @-tab flag from
 * the arguments, wires the list, sort bar, adapter and bottom bar, then calls onRefresh. onRefresh
 * asks the presenter for the question and the first answer page, and loads voters through a use
 * case. Presenter results come back through the QuestionContract.View callbacks, which write into
 * wallQuestion and answerList (the same objects the adapter was built on) and then notify the
 * adapter. Paging state (offset, sortKey, commentFilter) is shared by refresh, load-more, sort and
 * filter changes, and adapter item actions each run a one-off use case over a new QuestionsRepo.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.RewardCoinsTipDialogFragment;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DelQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelWallQuestionCommentUseCase;
import cn.galtalor.summer.feature.main.domain.DelWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetDirectMessageUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionVotersUseCase;
import cn.galtalor.summer.feature.main.domain.PostDirectMessageUseCase;
import cn.galtalor.summer.feature.main.domain.PostQuestionFavUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionContract;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.DirectMessageNumBean;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetDirectMessageNumReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallQuestionAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget.SelectAnonymousIdentityDialog;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportOperationerUseUtil;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view, the swipe layout's refresh listener, the adapter's item listener
 * and the direct-message dialog's listener. setPresenter must run before initView, because
 * initView ends in onRefresh, which calls mPresenter.
 */
public class QuestionFragment extends BaseTakePhotoFragment implements QuestionContract.View, SummerSwipeRefreshLayout.OnRefreshListener, WallQuestionAdapter.OnItemClickListener, DirectMessagesDialogFragment.DirectMessagesDialogListener {

    /**
     * Argument keys read in initView; a caller must supply the question id, since every request
     * below is built from it.
     */
    public static final String arg_question_id = "question_id";
    public static final String arg_default_select_at_tab = "default_select_at_tab";

    @BindView(R.id.mRootLayout)
    SummerKeyboardRelativeLayout mRootLayout;

    @BindView(R.id.mBottomBar)
    CommentBottomBar mBottomBar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSummerSwipeRefreshLayout)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    QuestionContract.Presenter mPresenter;


    WallQuestionAdapter mAdapter;

    /**
     * The adapter gets this instance in its constructor, so later loads copy fields into it rather
     * than replacing it. The favorite flag is also changed here by the fav and unfav callbacks.
     */
    WallQuestion wallQuestion = new WallQuestion();

    /**
     * Shared with the adapter and changed in place. Its size drives offset, so rows added or
     * removed here shift where the next page starts.
     */
    List<WallAnswer> answerList = new ArrayList<>();

    CommonTopicSuspensionBarHelper mCommonTopicSuspensionBarHelper;

    @BindView(R.id.illegalRL)
    View illegalRL;

    @BindView(R.id.layout_deleted_by_owner)
    View layout_deleted_by_owner;

    private String questionId;

    /**
     * Also passed to the adapter, and it switches commentFilter before the first load.
     */
    private boolean isSelectAtTabDefault;//点击@消息,进该页时是否默认进入@tab

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View mRootView, Bundle savedInstanceState) {
        super.initView(mRootView, savedInstanceState);

        questionId = getArguments().getString(arg_question_id);
        // Assigns the field and tests it at once. When the flag is true, the filter is set before
        // onRefresh, so the very first page is already the filtered one.
        if (isSelectAtTabDefault = getArguments().getBoolean(arg_default_select_at_tab, false)) {
            commentFilter = "about_me";
        }
        // The header renders as anonymous until onQuestionGeted overwrites this with the server
        // value.
        wallQuestion.setAnonymous(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // On a sort change the adapter learns the new key first, then onSortChanged reloads the
        // answers from offset 0.
        mCommonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper
                (mRootView, layoutManager, new CommonTopicSuspensionBarHelper.OnSortChangedListener() {
                    @Override
                    public void onSort(String sortKey) {
                        mAdapter.setSortKey(sortKey);
                        onSortChanged(sortKey);
                    }
                });
        // The helper only learns where the list is scrolled through this listener.
        mRecyclerView.addOnScrollListener(mCommonTopicSuspensionBarHelper.getScrollListener());

        mAdapter = new WallQuestionAdapter(this, mRecyclerView, wallQuestion, answerList, isSelectAtTabDefault);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Uses the current offset, which onAnswersGeted sets to the number of rows held.
                // For example, after two full pages of default_limit rows, the next request starts
                // at 2 × default_limit.
                mPresenter.getAnswers(questionId, offset, Const.default_limit, sortKey, commentFilter);
            }
        });

        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq commentReq) {
                sendComment(commentReq);
            }
        });
        mBottomBar.setHint("匿名回复");

        // First load. It runs after the adapter and listeners exist, because its callbacks touch
        // both.
        onRefresh();
    }

    /**
     * Counts resumes left after a share dialog before the adapter is told. -1 means idle, and the
     * share callback sets it to 1 (cancelled) or 2 (shared). For example, when it is 2, the first
     * onResume leaves 1 and the second reaches 0, calls onSharedResume and resets it to -1.
     */
    private int resumeCountAfterShare = -1;

    @Override
    public void onResume() {
        super.onResume();
        mBottomBar.onResume();
        if (resumeCountAfterShare > 0) {
            resumeCountAfterShare--;
            if (resumeCountAfterShare == 0) {
                if (mAdapter != null) {
                    mAdapter.onSharedResume();
                }
                resumeCountAfterShare = -1;
            }
        }

        // The tip is shown at most once: the flag is written before the dialog shows, so later
        // resumes return here. The countdown above sits before this check, so it still runs on
        // every resume.
        if (SummerKeeper.readIsShownRewardCoinsTip())
            return;
        SummerKeeper.writeIsShownRewardCoinsTip();
        RewardCoinsTipDialogFragment.newInstance().show(getFragmentManager(), "reward_tip");

    }

    ShareBBSManager shareManager;

    /**
     * Created once, on first share. Its callback fires before the share screen takes over, which
     * arms the resume countdown read in onResume.
     */
    private ShareBBSManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
            shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    if (platform == null) {//取消分享
                        resumeCountAfterShare = 1;
                    } else//分享
                        resumeCountAfterShare = 2;
                }
            });
        }
        return shareManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        mBottomBar.onPause();
    }

    /**
     * EventBus delivers this on the main thread through its onEventMainThread naming convention.
     * It only works while the fragment is registered (between onCreate and onDestroy).
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Registering here means events can arrive before
        // initView has created mAdapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomBar.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs a fresh use case on each refresh. On success the adapter's voter list is replaced, and
     * a null result leaves it as it was.
     */
    private void getVoters(String question_id) {
        GetQuestionVotersUseCase getQuestionVotersUseCase = new GetQuestionVotersUseCase(new QuestionsRepo());
        getQuestionVotersUseCase.execute(new PostQuestionVotesReq(question_id),
                new UseCase.UseCaseCallback<List<Voter>>() {
                    @Override
                    public void onSuccess(List<Voter> voters) {
                        if (voters == null)
                            return;
                        mAdapter.updateVoters(voters);
                    }

                    @Override
                    public void onError(CodeMessageResp error) {

                    }
                });
    }

    @Override
    public void setPresenter(QuestionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context, which outlives this fragment. getContext() must be
        // non-null, so this only works while the fragment is attached.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String message) {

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
     * Number of answers currently held in answerList. When it is 0, the next answers response
     * replaces the list instead of extending it.
     */
    private int offset;

    @Override
    public void onAnswersGeted(List<WallAnswer> list) {
        // Stops the spinner that onRefresh, onSortChanged or onCommentFilterChanged started.
        mSummerSwipeRefreshLayout.setRefreshing(false);

        // Clearing happens only when offset is 0, which each of refresh, sort change and filter
        // change sets. A load-more keeps the existing rows and appends.
        if (offset == 0)
            answerList.clear();

        // A short page marks the end. With a limit of 20, a page of 7 sets end to true and a page
        // of 20 sets false; if the next page is then empty or null, that also sets end.
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (list.size() < Const.default_limit) {
            //加载完毕
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }

        if (list != null)
            answerList.addAll(list);
        // Taken from the list size after appending, so it equals the rows held once this response
        // is in.
        offset = answerList.size();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the new answer at the end and bumps the count locally, without reloading from the
     * server.
     */
    @Override
    public void onAnswered(WallAnswer answer) {
        mBottomBar.onCommented();
        answerList.add(answer);
        wallQuestion.setAnswers_count(wallQuestion.getAnswers_count() + 1);
        mAdapter.notifyDataSetChanged();

        HashMap<String, String> params = WallFragment.getCommonStatParams(wallQuestion);
        // The logged action_type follows the question's school_limit flag.
        if (wallQuestion.school_limit)
            params.put("action_type", "my_school");
        else
            params.put("action_type", "all");
        ThrdStatisticsAPI.submitLog("ev_blackboard_reply_success", params);
    }

    @Override
    public void onVoted(String question_id) {

        // The avatar shown for a vote is built from the current user on the client, not taken from
        // the server reply.
        Voter voter = new Voter();
        voter.id = SummerApplication.getInstance().getCurrentUser().getId();
        voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        mAdapter.addVoter(voter);

    }

    @Override
    public void onIllegalContent() {
        // The cast means the host activity must be a QuestionActivity; any other host throws
        // ClassCastException here and in onDeletedContentByOwner.
        illegalRL.setVisibility(View.VISIBLE);
        ((QuestionActivity) getActivity()).hideShare();
    }

    @Override
    public void onDeletedContentByOwner() {
        layout_deleted_by_owner.setVisibility(View.VISIBLE);
        ((QuestionActivity) getActivity()).hideShare();
    }

    @Override
    public void onQuestionGeted(final WallQuestion question) {

        // Copies each field into the instance the adapter holds. A field not listed here keeps its
        // previous value, so a new field on WallQuestion must be added here to reach the list.
        wallQuestion.setId(question.getId());
        wallQuestion.setVoted(question.isVoted());
        wallQuestion.setVotes_count(question.getVotes_count());
        wallQuestion.setAnswers_count(question.getAnswers_count());
        wallQuestion.setPublished_at(question.getPublished_at());
        wallQuestion.setAnonymous(question.isAnonymous());
        wallQuestion.setContent(question.getContent());
        wallQuestion.setQuestion_type(question.getQuestion_type());
        wallQuestion.setUser(question.getUser());
        wallQuestion.setOptions(question.getOptions());
        wallQuestion.school_limit = question.school_limit;
        wallQuestion.favorite = question.favorite;
        wallQuestion.images = question.images;
        wallQuestion.voting = question.voting;
        wallQuestion.identity = question.identity;
        wallQuestion.setTitle(question.getTitle());
        wallQuestion.outchain = question.outchain;
        wallQuestion.outchain_author = question.outchain_author;
        wallQuestion.outchain_img = question.outchain_img;
        wallQuestion.outchain_title = question.outchain_title;
        wallQuestion.parsed_outchain = question.parsed_outchain;
        wallQuestion.file_name = question.file_name;
        wallQuestion.file_path = question.file_path;
        wallQuestion.file_size = question.file_size;
        wallQuestion.file_type = question.file_type;
        wallQuestion.download_users_count = question.download_users_count;
        wallQuestion.setRewards_count(question.getRewards_count());
        wallQuestion.is_hot = question.is_hot;
        wallQuestion.disable_anonymous = question.disable_anonymous;
        wallQuestion.setShares_count(question.getShares_count());


        // The anonymous switch in the bottom bar follows disable_anonymous; sendComment applies
        // the same flag again when sending.
        mBottomBar.showAnonymousLayout(wallQuestion.disable_anonymous);

        mAdapter.notifyDataSetChanged();

        // The more button is installed again on each question load. Its click picks one of three
        // menus: the site-wide operator menu, the school operator menu (only for school-limited
        // questions), or the ReportUtil menu for everyone else.
        QuestionActivity questionActivity = (QuestionActivity) getActivity();
        questionActivity.getToolbarHelper().setRightIv(R.drawable.icon_more_small_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果当前用户是全站运营官，用 ReportOperationerUseUtil 弹框
                if (ReportOperationerUseUtil.checkUserIsOperationer()) {
                    ReportOperationerUseUtil.report("question", wallQuestion.getId(), QuestionFragment.this);
                } else if (wallQuestion.school_limit && ReportOperationerUseUtil.checkUserIsMySchoolOperationer()) {
                    // 我校运营官，用 ReportOperationerUseUtil.reportMySchoolQuestion 弹框
                    ReportOperationerUseUtil.reportMySchoolQuestion(wallQuestion, QuestionFragment.this);
                } else {
                    // 当前用户非运营官，用 ReportUtil 弹框
                    boolean isMine = ToolUtils.isMySelf(wallQuestion.getUser().getId());
                    // For the user's own question the reason listener is null and the delete
                    // option is offered. The favorite state is read when the menu is built on each
                    // click, so it reflects the latest fav or unfav.
                    new ReportUtil(isMine ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String reason, String detail) {
                            QuestionFragment.this.onItemReport(reason, detail);
                            // These stats are built from the question passed to onQuestionGeted,
                            // not from wallQuestion.
                            ThrdStatisticsAPI.submitLog("ev_blackboard_report_success", WallFragment.getCommonStatParams(question));
                        }

                        @Override
                        public void onShield() {
                            QuestionFragment.this.onItemShield(question.getUser().getId());
                            ThrdStatisticsAPI.submitLog("ev_blackboard_shield_success", WallFragment.getCommonStatParams(question));
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {// show option
                        @Override
                        public void onFavOrUnfav() {
                            // Reads favorite from wallQuestion, which the fav and unfav calls
                            // keep up to date.
                            if (wallQuestion.favorite) {
                                onItemUnFav(question.getId());
                            } else {
                                onItemFav(question.getId());
                                ThrdStatisticsAPI.submitLog("ev_blackboard_collect", WallFragment.getCommonStatParams(question));
                            }
                        }

                        @Override
                        public void onDelete() {
                            onItemQuestonDelete(question);
                        }
                    }, isMine, !isMine, wallQuestion.favorite).report(QuestionFragment.this, question.getId());//自己的问贴显示 删除
                }
            }
        });
    }

    /**
     * offset is reset first so the answers response clears the old rows. The question, answers and
     * voters are then requested separately, and onAnswersGeted turns the spinner off.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        mPresenter.getQuestion(questionId);
        mPresenter.getAnswers(questionId, offset, Const.default_limit, sortKey, commentFilter);
        getVoters(questionId);
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onItemVote(String bodyId) {
        mPresenter.vote(bodyId);
    }

    @Override
    public void onItemUnvote(String id) {
        // On success only the current user's avatar leaves the voter row; no voter count is
        // changed here.
        DeleteQuestionVotesUseCase deleteQuestionVotesUseCase = new DeleteQuestionVotesUseCase(new QuestionsRepo());
        deleteQuestionVotesUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                //隐藏头像
                mAdapter.removeVoter(SummerApplication.getInstance().getCurrentUser().getId());
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                showErrorToast(errorResp.getMessage());
            }
        });

    }

    @Override
    public void onItemAt(WallAnswer answer) {
        // A null answer is ignored. Otherwise the bottom bar gets the author's name, the author
        // id, the answer id and the identity, so the next send replies to that answer.
        if (answer != null)
            mBottomBar.onItemAtForQuestion(answer.getUser().getNickname(), answer.getUser().getId(), answer.getId(), answer.getIdentity());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Forwards the picked photo to the bottom bar after the base class has handled it.
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onOptionClicked(int optionPos) {

    }

    /**
     * Nothing is sent until onQuestionGeted has filled in the user.
     */
    private void sendComment(CommentReq req) {
        if (wallQuestion.getUser() == null)
            return;
        mBottomBar.setEditFocus(false);
        // Anonymity is granted only if both the user and the question allow it. For example, a
        // request with anonymous true on a question with disable_anonymous true is sent as
        // non-anonymous, and then identity_id is not copied.
        req.anonymous = req.anonymous && !wallQuestion.disable_anonymous;
        Answer answer = new Answer(questionId, req.getContent(), req.anonymous, req.getTo_user_id());
        if (req.anonymous)
            answer.identity_id = req.identity_id;
        answer.images = req.images;
        // to_comment_id from the bar becomes to_answer_id, so a plain reply carries whatever the
        // bar left there.
        answer.to_answer_id = req.to_comment_id;
        // The result returns through onAnswered, or through showError.
        mPresenter.answer(answer);
        // 这个评论可能是对评论的评论也可能是对提问的评论
        ThrdStatisticsAPI.submitLog("ev_blackboard_reply", WallFragment.getCommonStatParams(wallQuestion));
    }

    @Override
    public void onItemReport(String reason, String content) {
        // The loading dialog stays up until either callback hides it.
        showLoading();
        PostQuestionReportsUseCase postQuestionReportsUseCase = new PostQuestionReportsUseCase(new QuestionsRepo());
        postQuestionReportsUseCase.execute(new PostQuestionReportsReq(reason, content),
                new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        hideLoading();
                        showError(error.getMessage());
                    }
                });
    }

    @Override
    public void onItemShare(WallQuestion question) {
        // The share callback arms resumeCountAfterShare.
        ShareBBSManager shareManager = getShareManager();
        // Fetches what to share for the wall share type. The manager's callback then arms
        // resumeCountAfterShare.
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, question);
    }

    @Override
    public void onItemShield(String user_id) {
        FragmentUtils.shieldUser(this, user_id);
    }

    @Override
    public void onItemFav(String question_id) {
        // The loading dialog is shown until either callback hides it. On success, the next opening
        // of the more menu offers unfavorite.
        showLoading();
        PostQuestionFavUseCase postQuestionFavUseCase = new PostQuestionFavUseCase(new QuestionsRepo());
        postQuestionFavUseCase.execute(new IdReq(question_id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                // Only the local flag changes. The menu built in onQuestionGeted reads it from
                // wallQuestion.
                wallQuestion.favorite = true;
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });
    }


    @Override
    public void onItemUnFav(String question_id) {
        // Mirrors onItemFav: the local flag goes back to false, so the next opening of the menu
        // offers favorite again.
        showLoading();
        DelQuestionFavUseCase delQuestionFavUseCase = new DelQuestionFavUseCase(new QuestionsRepo());
        delQuestionFavUseCase.execute(new IdReq(question_id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                wallQuestion.favorite = false;
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });
    }

    @Override
    public void onItemQuestonDelete(WallQuestion question) {
        // Returns quietly for a missing question or id, so no loading dialog is left open.
        if (question == null || question.getId() == null)
            return;
        showLoadingDialog();
        DelWallQuestionUseCase useCase = new DelWallQuestionUseCase(new QuestionsRepo());
        useCase.execute(new IdReq(question.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT)
                        .show();
                // A successful delete closes the host activity, since the thread no longer exists.
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onItemDelete(final WallAnswer comment) {
        showLoading();
        DelWallQuestionCommentUseCase delWallQuestionCommentUseCase = new DelWallQuestionCommentUseCase(new QuestionsRepo());
        delWallQuestionCommentUseCase.execute(new DelCommentReq(wallQuestion.getId(), comment.getId()), new UseCase.UseCaseCallback<WallAnswer>() {
            @Override
            public void onSuccess(WallAnswer wallAnswer) {
                hideLoading();
                comment.show = false;
                comment.setContent(wallAnswer.getContent());
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());

            }
        });
    }

    /**
     * Kept between loads, so a refresh or load-more reuses the last sort picked in the bar.
     */
    private String sortKey = "top";//加载评论时的网络入参

    @Override
    public void onSortChanged(String sortKey) {
        // Resets paging and reloads only the answers, not the question or voters.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        this.sortKey = sortKey;
        mPresenter.getAnswers(questionId, offset, Const.default_limit, this.sortKey, commentFilter);
    }

    /**
     * Set to "about_me" by initView when the @ tab is the default.
     */
    private String commentFilter = "all";//加载评论时的网络入参

    @Override
    public void onCommentFilterChanged(String filter) {
        // Choosing the current filter again does not reload. filter must be non-null, because
        // equals is called on it.
        if (filter.equals(commentFilter))
            return;
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        this.commentFilter = filter;
        mPresenter.getAnswers(questionId, offset, Const.default_limit, sortKey, this.commentFilter);
    }

    @Override
    public void onCommentReport(String question_id, String answer_id) {
        ReportUtil.reportComment(this, new ReportReq(question_id, answer_id));
    }

    @Override
    public String getSTPageName() {
        // Page name reported to statistics.
        return "黑板墙";
    }

    @Override
    public void onVotePay(WallQuestion wallQuestion) {
        // The dialog gets loading, refresh and fragment-manager access through this delegate. A
        // successful payment runs a full refresh, and the parameter shadows the wallQuestion
        // field.
        VotePayDialog votePayDialog = new VotePayDialog(new VotePayDialog.DelegatePage() {
            @Override
            public void showLoading() {
                QuestionFragment.this.showLoading();
            }

            @Override
            public void hideLoading() {
                QuestionFragment.this.hideLoading();
            }

            @Override
            public void votePaySuccess() {
                QuestionFragment.this.onRefresh();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }

            @Override
            public Context getContext() {
                return QuestionFragment.this.getActivity();
            }
        }, wallQuestion.getId(), "question");
        votePayDialog.show();
    }

    /**
     * If tag begins with an entry of option_index_no_colon followed by a space, its first
     * character is dropped and replacement is put in front. Otherwise the result is replacement, a
     * space, then the whole tag. For example, a tag "A x" whose "A" is an entry gives replacement
     * + " x".
     */
    private String replaceOptionTag(String tag, String replacement) {
        String[] option_tags = OptionLayout.option_index_no_colon;
        String ret = replacement + " " + tag;
        for (String str : option_tags) {
            String itemTag = str + " ";
            if (tag.startsWith(itemTag)) {
                ret = replacement + tag.substring(1);
                break;
            }
        }
        return ret;
    }

    private SelectAnonymousIdentityDialog selectAnonymousIdentityDialog;
    private SelectAnonymousIdentity anonymousIdentity;
    private int anonymousIdType;

    /**
     * Set by onHeaderClick and sent again by sendDirectMessage when the user confirms.
     */
    private GetDirectMessageNumReq req;

    /**
     * is_vip and count from the server reach the dialog as arguments. Confirm returns through
     * onConfirm.
     */
    public void showDirectMessageDialog(DirectMessageNumBean bean) {
        DirectMessagesDialogFragment fragment = DirectMessagesDialogFragment.newInstance();
        Bundle data = new Bundle();
        data.putBoolean("is_vip", bean.isIs_vip());
        data.putString("count", bean.getCount());
        fragment.setArguments(data);
        fragment.show(getFragmentManager(), "question_open_anonymous_data");
        fragment.setListener(this);
    }

    @Override
    public void onConfirm() {
        sendDirectMessage();
    }

    private void sendDirectMessage() {
        // Does nothing until a header click has built req; the same req is posted on each confirm.
        if (req == null) return;
        new PostDirectMessageUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<DirectMessageNumBean>() {
            @Override
            public void onSuccess(DirectMessageNumBean o) {
            }

            @Override
            public void onError(CodeMessageResp error) {
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onHeaderClick(String question_id, String answerId) {
        // The request is stored before the fetch, so a confirm in the dialog posts the same
        // question and answer ids. The dialog opens only when the fetch succeeds.
        req = new GetDirectMessageNumReq();
        req.setQuestion_id(question_id);
        req.setAnswer_id(answerId);
        new GetDirectMessageUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<DirectMessageNumBean>() {
            @Override
            public void onSuccess(DirectMessageNumBean bean) {
                showDirectMessageDialog(bean);
            }

            @Override
            public void onError(CodeMessageResp error) {
                showErrorToast(error.getMessage());
            }
        });
    }

    private void showVipDialog() {
        // Opens the pay dialog with the same tag used for the direct-message dialog; a successful
        // payment triggers nothing further here.
        PayDialogFragment.startSelf(getFragmentManager(), 0, "question_open_anonymous_data", new PayResultListener() {
            @Override
            public void onSuccess() {
            }

        });
    }

}
