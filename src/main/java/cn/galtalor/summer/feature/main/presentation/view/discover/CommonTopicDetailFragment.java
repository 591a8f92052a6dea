/*
 * Shows one topic with its paged comment list, and handles every action the user can take on the
 * topic or its comments. initView reads the topic id and type from the arguments, wires the list,
 * the sort bar, load-more and the comment bottom bar, then calls onRefresh. onRefresh loads the
 * first comment page directly through a use case and asks the presenter for the topic itself,
 * whose reply lands in onDetailGeted and fills the shared commonTopic field. The offset field ties
 * paging together: refresh and sort changes reset it to 0, each received page sets it to the list
 * size, and replies for an outdated offset are dropped. The type field decides, in each branch,
 * whether interest-group or activity use cases run.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.RewardCoinsTipDialogFragment;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.DelInterestTopicCommentUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestTopicCommentsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicReportsUseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.domain.CanclePrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesCommentUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ActivityDetailContract;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicDetailAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportOperationerUseUtil;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the swipe-refresh listener and the adapter's item listener, so
 * taps in the list, presenter results and refresh gestures all come back into this fragment.
 */
public class CommonTopicDetailFragment extends BaseTakePhotoFragment implements ActivityDetailContract.View, SummerSwipeRefreshLayout.OnRefreshListener ,CommonTopicDetailAdapter.OnItemClickListener {

    /**
     * Argument key for the topic id; initView reads it with getString, so the fragment must be
     * created with an arguments bundle holding it.
     */
    public static final String extra_id = "id";

    /**
     * Topic id from the arguments, reused for every comment page, the detail request and as the
     * activity id of each sent comment.
     */
    private String mId;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottombar)
    CommentBottomBar mBottomBar;

    CommonTopicDetailAdapter mAdapter;
    /**
     * The adapter holds this same list object, so clearing and appending here is what the adapter
     * shows after notifyDataSetChanged; it is never replaced.
     */
    private List<cn.galtalor.summer.feature.main.presentation.model.Comment> mCommentList = new ArrayList<>();

    @BindView(R.id.swipe_layout)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    @BindView(R.id.root_layout)
    SummerKeyboardRelativeLayout mRootLayout;

    /**
     * Start index for the next comment page. With a limit of 20, a full first page sets it to 20,
     * and a second page of 7 sets it to 27 and marks the list as ended.
     */
    private int offset;

    ActivityDetailContract.Presenter mPresenter;

    /**
     * Null until the first onDetailGeted, so the adapter is built with null and gets the real
     * topic later through setTopicDetail; sending, favoriting and deleting read it.
     */
    CommonTopic commonTopic;

    @BindView(R.id.illegalRL)
    View illegalRL;
    @BindView(R.id.layout_deleted_by_owner)
    View layout_deleted_by_owner;

    private ShareBBSManager shareManager;
    /**
     * Read from the arguments, defaulting to TYPE_COMMON; TYPE_INTEREST_GROUP switches comment
     * loading, reporting, comment deletion and favorites to their interest-group handling.
     */
    private int type;//类型

    CommonTopicSuspensionBarHelper mCommonTopicSuspensionBarHelper;
    /**
     * Keeps the toolbar's more button from being set again when a refresh delivers the detail a
     * second time.
     */
    private boolean isSetMoreBtn;



    public static CommonTopicDetailFragment newInstance(){
        return new CommonTopicDetailFragment();
    }


    /**
     * 初始化view
     */
    @Override
    protected void initView(final View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // getArguments must not be null here, since the id and type are read from it without a
        // check.
        Bundle bundle = getArguments();
        mId = bundle.getString(extra_id);
        stFromPage = bundle.getString("key_from_page");
        type = bundle.getInt("type", CommonTopicDetailActivity.TYPE_COMMON);
        bundle.getBoolean("show_school", true);
        // The same layout manager goes to the suspension bar helper so it can follow the list's
        // scroll position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper(rootView, linearLayoutManager, new CommonTopicSuspensionBarHelper.OnSortChangedListener() {
            @Override
            public void onSort(String sortKey) {
                // The adapter learns the new key first, then onSortChanged reloads from offset 0
                // with it.
                mAdapter.setSortKey(sortKey);
                onSortChanged(sortKey);
            }
        });
        mRecyclerView.addOnScrollListener(mCommonTopicSuspensionBarHelper.getScrollListener());

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);

        // The last argument is true only for TYPE_COMMON.
        mAdapter = new CommonTopicDetailAdapter(this, mRecyclerView, commonTopic, mCommentList, type == CommonTopicDetailActivity.TYPE_COMMON);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Loads the next page from the current offset, which onCommentsGeted last set to
                // the number of loaded comments.
                getComments(mId, offset, Const.default_limit);
            }
        });

        // Registration for MediaPlayEvent delivery; onDestroy unregisters, so the two must stay
        // paired.
        EventBus.getDefault().register(this);

        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq req) {
                sendComment(req);
            }
        });

        mAdapter.setType(type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP ? 4 : 2);
        // mPresenter must already be set through setPresenter before initView runs, because this
        // line and onRefresh call it directly.
        mPresenter.setType(type);
        // Starts the first page and detail load as soon as the view is wired.
        onRefresh();
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
            setActionType("hobby_group");
        } else {
            setActionType("in_school");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBottomBar.onResume();
        // 显示任务奖励提示弹窗
        if (SummerKeeper.readIsShownRewardCoinsTip()) {
            return;
        }
        SummerKeeper.writeIsShownRewardCoinsTip();
        RewardCoinsTipDialogFragment.newInstance().show(getFragmentManager(), "reward_tip");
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
     * EventBus delivers MediaPlayEvent to this method on the main thread by its name; it is passed
     * on so the adapter can update its media items.
     */
    public void onEventMainThread(MediaPlayEvent mediaPlayEvent) {
        mAdapter.notifyMediaEvent(mediaPlayEvent);
    }


    /**
     * Picks the comment source by type; both branches share the same success and error handling.
     * The start index is captured so a reply can be matched to the offset it was asked for.
     */
    private void getComments(String id, int start, int limit) {
        final int requestOffset = start;
        // Types other than TYPE_INTEREST_GROUP load comments as an activity.
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
           new GetInterestTopicCommentsUseCase(new InterestGroupRepo()).execute(new GetCommonCommentsReq(id, start, limit,sortKey), new UseCase.UseCaseCallback<List<cn.galtalor.summer.feature.main.presentation.model.Comment>>() {
                @Override
                public void onSuccess(List<cn.galtalor.summer.feature.main.presentation.model.Comment> response) {
                    // Drops a reply whose offset is no longer current: if a load-more at 20 is
                    // pending and a refresh resets offset to 0, the reply for 20 is ignored
                    // instead of being appended to the new first page.
                    if (requestOffset != offset) {
                        return;
                    }
                    onCommentsGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    // On failure the spinner stops and the end flag is cleared, so load-more can
                    // try the same offset again.
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnd(false);
                    showError(error.getMessage());
                }
            });
            return;
        }
        new GetActivitiesCommentsUseCase(new ActivitiesRepo()).execute(new GetCommonCommentsReq(id, start, limit,sortKey), new UseCase.UseCaseCallback<List<cn.galtalor.summer.feature.main.presentation.model.Comment>>() {
            @Override
            public void onSuccess(List<cn.galtalor.summer.feature.main.presentation.model.Comment> response) {
                if (requestOffset != offset) {
                    return;
                }
                onCommentsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnd(false);
                showError(error.getMessage());
            }
        });

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activity_detail;
    }


    public boolean onBackPressed() {
        return mBottomBar.onBackPressed();
    }

    @Override
    public void setPresenter(ActivityDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Hands the presenter the application context instead of the fragment's activity.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String message) {
        showErrorToast(message);
    }

    @Override
    public void onIllegalContent() {
        // Casts the host to CommonTopicDetailActivity, so this fragment works only inside that
        // activity.
        illegalRL.setVisibility(View.VISIBLE);
        ((CommonTopicDetailActivity) getActivity()).hideShare();
    }

    @Override
    public void onDeletedContentByOwner() {
        layout_deleted_by_owner.setVisibility(View.VISIBLE);
        ((CommonTopicDetailActivity) getActivity()).hideShare();
    }

    @Override
    public void onDetailGeted(final CommonTopic bean) {
        // Stores the topic for later actions and pushes it into the adapter's header before
        // redrawing.
        this.commonTopic = bean;
        mAdapter.setTopicDetail(bean);
        mAdapter.notifyDataSetChanged();
        // The title update needs the author, so it is skipped for a topic without a user.
        if(commonTopic != null && commonTopic.getUser()!=null){
            //更新标题
            ((CommonTopicDetailActivity) getContext()).updateTitle(commonTopic.getUser().getId(), commonTopic);
        }

        // From here on the more-button listener captures the bean of the first detail load only.
        if (isSetMoreBtn) {
            return;
        }
        isSetMoreBtn = true;
        ((CommonTopicDetailActivity) getActivity()).getToolbarHelper().setRightIv(R.drawable.icon_more_small_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are operators get the operator report flow for an "activity" item
                // instead of the user menu below.
                if (ReportOperationerUseUtil.checkUserIsOperationer()) {
                    ReportOperationerUseUtil.report("activity", bean.getId(),
                            CommonTopicDetailFragment.this);
                } else {
                    // Only other users' topics get a report listener. Shielding is offered only
                    // when type is TYPE_COMMON and the author is someone else.
                    boolean isMySelf = ToolUtils.isMySelf(bean.user.getId());
                    boolean canShield = type == CommonTopicDetailActivity.TYPE_COMMON && !isMySelf;
                    new ReportUtil(isMySelf ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String reason, String content) {
                            onItemReport(reason, content);
                            if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
                                ThrdStatisticsAPI.submitLog("ev_hobby_group_report_success", ActivityFragment.getCommonStatParams(bean));
                            } else {
                                ThrdStatisticsAPI.submitLog("ev_in_school_report_success", ActivityFragment.getCommonStatParams(bean));
                            }
                        }

                        @Override
                        public void onShield() {
                            onItemShield(bean.getUser().getId());
                            if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
                                ThrdStatisticsAPI.submitLog("ev_hobby_group_shield_success", ActivityFragment.getCommonStatParams(bean));
                            } else {
                                ThrdStatisticsAPI.submitLog("ev_in_school_shield_success", ActivityFragment.getCommonStatParams(bean));
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {
                            // Picks fav or unfav from the commonTopic field's flag, which the
                            // success callbacks update.
                            if (commonTopic.favorite) {
                                onItemUnFav(bean.getId());
                            } else {
                                onItemFav(bean.getId());
                                if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
                                    ThrdStatisticsAPI.submitLog("ev_hobby_group_collect", ActivityFragment.getCommonStatParams(bean));
                                } else {
                                    ThrdStatisticsAPI.submitLog("ev_in_school_collect", ActivityFragment.getCommonStatParams(bean));
                                }
                            }
                        }

                        @Override
                        public void onDelete() {
                            onItemDelete(bean);
                        }
                    }, isMySelf, canShield, commonTopic.favorite, new ReportUtil.OnPrivacySelectListener() {
                        @Override
                        public void onPrivacy() {
                            onPrivacyClicked(bean);
                        }

                        @Override
                        public void canclePrivacy() {
                            canclePrivacyClicked(bean);
                        }
                    }, TextUtils.equals(bean.status, "self"),isMySelf).report
                            (CommonTopicDetailFragment.this, bean.getId());
                }
            }
        });
    }

    private void onPrivacyClicked(CommonTopic bean) {
        // On success only the returned status is copied into commonTopic; its other fields stay as
        // loaded.
        new PrivacyActivitiesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic bean) {
                commonTopic.status = bean.status;
                ToastUtils.show("已设为私密");
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    private void canclePrivacyClicked(CommonTopic bean) {
        new CanclePrivacyActivitiesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic bean) {
                commonTopic.status = bean.status;
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onDetailGetedFail() {
        ((CommonTopicDetailActivity) getContext()).updateTitle(null, null);
    }

    /**
     * Decides whether more pages exist: a null, empty or short page ends the list, a full page
     * keeps load-more on. The offset is then taken from the list size, not from the reply.
     */
    private void onCommentsGeted(List<cn.galtalor.summer.feature.main.presentation.model.Comment> response) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // Clearing happens when the first page arrives rather than when it is requested, so old
        // comments stay visible during a refresh or resort.
        if (offset == 0) {
            this.mCommentList.clear();
        }
        if (response == null || response.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (response.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (response != null) {
            this.mCommentList.addAll(response);
        }
        offset = mCommentList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVoted(CommonTopic responseMap) {
        // The voter entry is built from the current user on the device, not from the reply, and
        // added to the adapter's list.
        Voter model = new Voter();
        model.id = SummerApplication.getInstance().getCurrentUser().getId();
        model.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        mAdapter.addVoter(model);
    }

    @Override
    public void onUnvoted(CommonTopic commonTopic) {

        // Removes the vote by the current user's id.
        mAdapter.removeVoter(SummerApplication.getInstance().getCurrentUser().getId());
    }

    @Override
    public void onCommented(cn.galtalor.summer.feature.main.presentation.model.Comment comment) {
        // The new comment is appended to the end of the loaded list and the topic's count is
        // raised by one locally, with no reload.
        mBottomBar.onCommented();
        this.mCommentList.add(comment);
        commonTopic.setComments_count(commonTopic.getComments_count() + 1);
        mAdapter.notifyDataSetChanged();

        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
            ThrdStatisticsAPI.submitLog("ev_hobby_group_reply_success");
        } else {
            ThrdStatisticsAPI.submitLog("ev_in_school_reply_success");
        }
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
        // Resets paging and reloads the first comment page and the topic detail at the same time;
        // their replies arrive through separate paths.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getComments(mId, offset, Const.default_limit);
        mPresenter.getActivityDetail(mId);
    }

    private void sendComment(CommentReq commentReq) {
        commentReq.setActivity_id(mId);
        // A comment with no target user is addressed to the topic's author; if the detail has not
        // loaded yet, the send is dropped without a message.
        if (TextUtils.isEmpty(commentReq.getTo_user_id())) {
            if (commonTopic == null || commonTopic.getUser() == null) {
                return;
            }
            commentReq.setTo_user_id(commonTopic.getUser().getId());
        }
        // Reply and reply-failure handling come back through onCommented and showError.
        mPresenter.comment(commentReq);
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP) {
            ThrdStatisticsAPI.submitLog("ev_hobby_group_reply");
        } else {
            ThrdStatisticsAPI.submitLog("ev_in_school_reply");
        }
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
    public void onItemAt(cn.galtalor.summer.feature.main.presentation.model.Comment comment) {
        // Passes the commenter's nickname, user id and the comment id to the bar so the next send
        // is addressed to that comment.
        if (comment != null) {
            mBottomBar.onItemAt(comment.getUser().getNickname(), comment.getUser().getId(), comment.getId());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // After the base class handles the picture, the result goes on to the bottom bar.
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onItemReport(String reason, String content) {
        // The loading dialog shown here is hidden in both callbacks of either branch.
        showLoading();
        // TYPE_INTEREST_GROUP reports go through the interest group use case with PostBBSReportsReq.
        // All other types use the activities report.
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP){
            new PostInterestTopicReportsUseCase(new InterestGroupRepo()).execute(new PostBBSReportsReq(reason, content), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object response) {
                    hideLoading();
                    Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoading();
                    showError(error.getMessage());
                }
            });
            return;
        }
        new PostActivitiesReportsUseCase(new ActivitiesRepo()).execute(new ReportReq(reason, content), new UseCase.UseCaseCallback<ReportRes>() {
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
    public void onCommentReport(String reason, String content) {
        // Comment reports go through ReportUtil with a ReportReq for both topic types.
        ReportUtil.reportComment(this, new ReportReq(reason, content));
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        // The share manager is created on the first share and reused afterwards.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, commonTopic);
    }

    @Override
    public void onItemShield(String id) {
        // Shielding is handed to FragmentUtils with the author's id.
        FragmentUtils.shieldUser(this, id);
    }

    /**
     * Only TYPE_COMMON sends a favorite request. For TYPE_INTEREST_GROUP the loading dialog is
     * shown and hidden straight away.
     */
    @Override
    public void onItemFav(String id) {
        showLoading();
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP){
            hideLoading();
            return;
        }
        new PostActivitiesFavUseCase(new ActivitiesRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                // Setting the flag makes the next tap on the menu's favorite option call
                // onItemUnFav.
                commonTopic.favorite = true;
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });
    }

    /**
     * Same rule as onItemFav: TYPE_INTEREST_GROUP does nothing apart from flashing the loading
     * dialog.
     */
    @Override
    public void onItemUnFav(String id) {
        showLoading();
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP){
            hideLoading();
            return;
        }
        new DelActivitiesFavUseCase(new ActivitiesRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                // Clearing the flag makes the next tap on the menu's favorite option call
                // onItemFav again.
                commonTopic.favorite = false;
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(CommonTopic activity) {
        // A missing topic or id returns before any dialog is shown.
        if (activity == null || activity.getId() == null) {
            return;
        }
        showLoadingDialog();
        new DelActivityUseCase(new ActivitiesRepo()).execute(new IdReq(activity.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // After a successful delete the host activity closes, since the topic no longer
                // exists.
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(final cn.galtalor.summer.feature.main.presentation.model.Comment comment) {
        // Deleting a comment keeps it in the list: the entry is hidden, its images cleared and its
        // text replaced by the server's returned content, so positions and offset stay as they
        // were.
        showLoading();
        if (type == CommonTopicDetailActivity.TYPE_INTEREST_GROUP){
            new DelInterestTopicCommentUseCase(new InterestGroupRepo()).execute(new DelCommentReq(commonTopic.getId(), comment.getId()), new UseCase.UseCaseCallback<cn.galtalor.summer.feature.main.presentation.model.Comment>() {
                @Override
                public void onSuccess(cn.galtalor.summer.feature.main.presentation.model.Comment response) {
                    hideLoading();
                    comment.show = false;
                    comment.setContent(response.getContent());
                    comment.images = null;
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoading();
                    showError(error.getMessage());
                }
            });
            return;
        }
        new DelActivitiesCommentUseCase(new ActivitiesRepo()).execute(new DelCommentReq(commonTopic.getId(), comment.getId()), new UseCase.UseCaseCallback<cn.galtalor.summer.feature.main.presentation.model.Comment>() {
            @Override
            public void onSuccess(cn.galtalor.summer.feature.main.presentation.model.Comment response) {
                hideLoading();
                comment.show = false;
                comment.images = null;
                comment.setContent(response.getContent());
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                showError(error.getMessage());
            }
        });

    }

    /**
     * Sort key sent with every page request; only onSortChanged changes it, and a refresh keeps
     * the current one.
     */
    private String sortKey = "normal";

    @Override
    public void onSortChanged(String key) {
        // A new sort restarts at offset 0 so the first reply replaces the list; unlike onRefresh,
        // the topic detail is not reloaded.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        sortKey = key;
        getComments(mId, offset, Const.default_limit);
    }

    @Override
    public void onVotePay(CommonTopic responseMap) {
        // The dialog uses this fragment's loading dialog, child fragment manager and activity; a
        // successful payment runs a full refresh so the new vote state is loaded.
        new VotePayDialog(new VotePayDialog.DelegatePage() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void votePaySuccess() {
                CommonTopicDetailFragment.this.onRefresh();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return CommonTopicDetailFragment.this.getChildFragmentManager();
            }

            @Override
            public Context getContext() {
                return CommonTopicDetailFragment.this.getActivity();
            }
        }, responseMap.id, "activity").show();
    }

    @Override
    public void onFollowUser(CommonTopic commonTopic) {
        // Follow is only attempted when the topic has an author.
        if (commonTopic.user != null) {
            follow(commonTopic.user);
        }
    }


    private void follow(final User user) {
        showLoadingDialog();
        new FollowUseCase(new FollowRepo()).execute(new FollowReq(user.getId()), new UseCase.UseCaseCallback<List<User>>(){
            @Override
            public void onSuccess(List<User> users) {
                hideLoadingDialog();
                // On success the user is recorded as followed in UsersManager, then the adapter
                // redraws its follow state.
                UsersManager.getInstance().addFollowing(new SimpleUser(user));
                mAdapter.updateUserFollow();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }


}
