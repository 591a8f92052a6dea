/*
 * Shows one secret's detail screen: the secret sits at the top of a RecyclerView and its comments
 * follow below, loaded page by page through the contract presenter and reloaded on swipe or sort
 * change. The presenter reports back through onSecretGeted, onCommentsGeted, onVoted and
 * onCommented. These update mSecret and mSecretCommentList, the same list object the adapter
 * renders, and then notify the adapter. Adapter item callbacks drive the user actions. Reporting,
 * favouriting, deleting comments, voice calls and identity requests run directly through use cases
 * built on a new SecretsRepo, not through the presenter. The offset field is the paging cursor,
 * and a value of zero means the next comments response replaces the list instead of extending it.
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
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.SecretOpenInfoReq;
import cn.galtalor.summer.common.service.secrets.GetOpenInfoUseCase;
import cn.galtalor.summer.common.service.secrets.GetVoiceCallUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretReportsUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.main.domain.DelSecretsCommentUseCase;
import cn.galtalor.summer.feature.main.domain.DelSecretsFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostSecretsFavUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleDetailContract;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.NeedUseSummerBeansOrVipDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.OpenInfoDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.RabbitHoleDetailAdapter;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.VoiceCallActivity;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RabbitHoleDetailFragment extends BaseTakePhotoFragment implements RabbitHoleDetailContract.View, SummerSwipeRefreshLayout.OnRefreshListener, RabbitHoleDetailAdapter.OnItemClickListener {
    /**
     * Argument key for the secret id. initView reads it from getArguments(), so the creator must
     * supply an arguments Bundle containing this key, because newInstance sets none itself.
     */
    public static final String arg_id = "id";
    @BindView(R.id.rabbit_hole_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rabbit_hole_detail_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.root_layout)
    SummerKeyboardRelativeLayout mRootLayout;
    @BindView(R.id.comment_bottom_bar)
    CommentBottomBar mBottomBar;
    ShareManager shareManager;

    RabbitHoleDetailContract.Presenter mPresenter;

    @BindView(R.id.illegal_fl)
    View illegalRL;

    Secret mSecret;
    /**
     * Backing list shared by reference with the adapter. It is changed in place and never
     * reassigned, so the adapter sees every change once it is notified.
     */
    List<Comment> mSecretCommentList = new ArrayList<>();

    RabbitHoleDetailAdapter mRabbitHoleDetailAdapter;

    String mId;
    /**
     * Paging cursor: the number of comments already held, sent as the offset of the next load-more
     * request. onRefresh and onSortChanged reset it to 0.
     */
    private int offset;
    CommonTopicSuspensionBarHelper mCommonTopicSuspensionBarHelper;
    /**
     * Comment ordering sent with every comments request. It starts as "normal" and is replaced in
     * onSortChanged.
     */
    private String sortKey = "normal";

    public static RabbitHoleDetailFragment newInstance() {
        RabbitHoleDetailFragment fragment = new RabbitHoleDetailFragment();
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mId = getArguments().getString(arg_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The sort bar helper follows scrolling through the layout manager. When the user picks an
        // order, the adapter is told first and then onSortChanged reloads from offset 0.
        mCommonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper(rootView, linearLayoutManager, new CommonTopicSuspensionBarHelper.OnSortChangedListener() {
            @Override
            public void onSort(String sortKey) {
                mRabbitHoleDetailAdapter.setSortKey(sortKey);
                onSortChanged(sortKey);
            }
        });
        mCommonTopicSuspensionBarHelper.setRabbitHoleStyle();
        mRecyclerView.addOnScrollListener(mCommonTopicSuspensionBarHelper.getScrollListener());
        // mSecret is still null here. The loaded secret reaches the adapter later, through
        // setSecret in onSecretGeted.
        mRabbitHoleDetailAdapter = new RabbitHoleDetailAdapter(this, mRecyclerView, mSecret, mSecretCommentList);
        mRecyclerView.setAdapter(mRabbitHoleDetailAdapter);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mRabbitHoleDetailAdapter.setOnItemClickListener(this);
        mRabbitHoleDetailAdapter.setOnOpenInfoClickListener(new RabbitHoleDetailAdapter.OnOpenInfoClickListener() {
            @Override
            public void onOpenInfo(String secretId, String userId) {
                showOpenInfoDialog(secretId, userId);
            }
        });
        // Load-more requests the next page starting at offset, which onCommentsGeted keeps equal
        // to the number of comments held.
        mRabbitHoleDetailAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                mPresenter.getComments(mId, offset, Const.default_limit, sortKey);
            }
        });
        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq commentReq) {
                sendComment(commentReq);
            }
        });
        // Starts the first load of the secret and of the first comment page. mPresenter must
        // already be set through setPresenter before initView runs.
        onRefresh();
        // Registered here and unregistered in onDestroy, so MediaPlayEvent posts reach
        // onEventMainThread only while the fragment exists.
        EventBus.getDefault().register(this);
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
     * EventBus finds this method by its name and calls it on the main thread. The adapter applies
     * the playback event to its items.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mRabbitHoleDetailAdapter.notifyMediaEvent(event);
    }

    @Override
    public void setPresenter(RabbitHoleDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context instead of the activity. getContext() must be non-null,
        // so the fragment has to be attached when this is called.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String data) {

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
    public void showError(String message) {
        showErrorToast(message);
    }

    @Override
    public void onIllegalContent() {
        // Shows the illegal-content overlay and asks the host to hide its share action. The cast
        // requires the host activity to be a RabbitHoleDetailActivity.
        illegalRL.setVisibility(View.VISIBLE);
        ((RabbitHoleDetailActivity) getActivity()).hideShare();
    }

    @Override
    public void onSecretGeted(Secret secret) {
        // Stops the refresh spinner before the null check, so a null result does not leave the
        // spinner running.
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (secret == null) {
            return;
        }
        mSecret = secret;
        mRabbitHoleDetailAdapter.setSecret(secret);
        mRabbitHoleDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsGeted(List<Comment> list) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (list == null) {
            return;
        }
        // offset is 0 only for the first page after onRefresh or onSortChanged, so that response
        // replaces the old comments instead of being appended to them.
        if (offset == 0) {
            mSecretCommentList.clear();
        }
        // A page shorter than the limit means there are no more pages. With a limit of 20, a full
        // page of 20 keeps load-more enabled, while 7 items or an empty list set end to true.
        if (list == null || list.isEmpty()) {
            mRabbitHoleDetailAdapter.setEnd(true);
        } else if (list.size() < Const.default_limit) {
            mRabbitHoleDetailAdapter.setEnd(true);
        } else {
            mRabbitHoleDetailAdapter.setEnd(false);
        }
        mSecretCommentList.addAll(list);
        // The cursor becomes the total held. After pages of 20 and 7, the next request starts at
        // 27.
        offset = mSecretCommentList.size();
        mRabbitHoleDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVoted() {
        // Applied once the presenter reports the vote succeeded: marks the secret as voted, adds
        // one to its count and redraws position 0 with the secret id as the payload.
        mSecret.setVoted(true);
        mSecret.setVotes_count(mSecret.getVotes_count() + 1);
        mRabbitHoleDetailAdapter.notifyItemChanged(0, mSecret.getId());
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so onCommentsGeted treats the reply as a first page and clears
        // the list.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getSecret(mId);
        mPresenter.getComments(mId, offset, Const.default_limit, sortKey);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rabbit_hole_detail;
    }

    @Override
    public void onItemVote(String id) {
        mPresenter.vote(id);
    }

    @Override
    public void onItemUnvote(String id) {

    }

    /**
     * Fills in the secret id. When no reply target was chosen through onItemAt, it addresses the
     * comment to the secret's author.
     */
    private void sendComment(CommentReq commentReq) {
        commentReq.setActivity_id(mId);
        if (TextUtils.isEmpty(commentReq.getTo_user_id())) {
            // If the secret has not loaded or has no user, the exception is caught and printed.
            // The target then stays empty and the check below returns without sending.
            try {
                commentReq.setTo_user_id(mSecret.getUser().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(commentReq.getTo_user_id())) {
            return;
        }
        mPresenter.comment(commentReq);
        // The reply event is logged only after the request has been handed to the presenter, never
        // for comments dropped above.
        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_reply", RabbitHoleFragment.getCommonStatParams(mSecret));
    }

    @Override
    public void onItemAt(Comment secretComment) {
        if (secretComment != null) {
            // Gives the bottom bar the commenter's anonymous nickname, user id and comment id, so
            // the next send replies to that comment. Both getAnonymous_user() and getUser() must
            // return non-null.
            mBottomBar.onItemAt(secretComment.getAnonymous_user().getNickname(), secretComment.getUser().getId(), secretComment.getId());
        }
    }

    @Override
    public void onCommented(Comment comment) {
        mBottomBar.onCommented();
        // Appends the new comment at the end of the local list instead of reloading, and marks the
        // secret as commented.
        mSecret.commented = true;
        mSecretCommentList.add(comment);
        mRabbitHoleDetailAdapter.notifyDataSetChanged();
        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_reply_success", RabbitHoleFragment.getCommonStatParams(mSecret));
    }

    @Override
    public void takeSuccess(TResult result) {
        // A photo taken or picked through the base class is passed on to the bottom bar, which
        // attaches it to the comment.
        super.takeSuccess(result);
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onItemReport(String secretId, String reason) {
        // Report, favourite and delete each show the loading dialog and hide it in both callbacks.
        // Each call builds a fresh use case and repo.
        showLoading();
        PostSecretReportsUseCase postSecretReportsUseCase = new PostSecretReportsUseCase(new SecretsRepo());
        postSecretReportsUseCase.execute(new ReportReq(secretId, reason), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes res) {
                hideLoading();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                RabbitHoleDetailFragment.this.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(String id) {
        // ShareManager is created the first time it is needed and then reused. The share-count
        // callback for type "secret" is set before the share info is fetched.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.setShareLogCountToSummerCustomCallBack("secret", id);
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_RABBIT, id);
    }

    @Override
    public void onItemVoiceCall(String id, String userId) {
        showLoadingDialog();
        GetVoiceCallUseCase useCase = new GetVoiceCallUseCase(new SecretsRepo());
        useCase.execute(new SecretOpenInfoReq(userId, id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // Once the server accepts the request, a directed call screen is started with null
                // arguments and a toast confirms that the invite was sent.
                VoiceCallActivity.startDirectedCall(getContext(), null, null);
                Toast.makeText(getContext(), "邀请已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Offers VIP or beans. The beans path continues only when the logged-in user holds at least 5
     * summer_coins_count. Otherwise it shows a toast and opens the coin purchase dialog. Both
     * choices dismiss with state loss allowed, so a dismissal after the state is saved does not
     * throw.
     */
    private void showUseVipOrSummerBeans(final String secretId, final String userId) {
        NeedUseSummerBeansOrVipDialogFragment fragment = NeedUseSummerBeansOrVipDialogFragment.newInstance(new NeedUseSummerBeansOrVipDialogFragment.NeedUseSummerBeansOrVipDialogClickListener() {
            @Override
            public void onClickVip(NeedUseSummerBeansOrVipDialogFragment fragment) {
                fragment.dismissAllowingStateLoss();
                openVip();
            }

            @Override
            public void onClickSummerBeans(NeedUseSummerBeansOrVipDialogFragment fragment) {
                fragment.dismissAllowingStateLoss();
                if (SummerApplication.getInstance().getCurrentUser() != null && SummerApplication.getInstance().getCurrentUser().summer_coins_count >= 5) {
                    onItemOpenInfo(secretId, userId);
                } else {
                    ToastUtils.show("夏豆余额不足");
                    buyCoins();
                }
            }
        });
        fragment.show(getFragmentManager(), "NeedUseSummerBeansOrVip");
    }

    /**
     * Confirmation dialog. The identity request in onItemOpenInfo is sent only if the user
     * confirms.
     */
    private void showOpenInfoDialog(final String secretId, final String userId) {
        OpenInfoDialogFragment fragment = OpenInfoDialogFragment.newInstance(new Runnable() {
            @Override
            public void run() {
                onItemOpenInfo(secretId, userId);
            }
        });
        fragment.show(getFragmentManager(), "open_info_confirm");
    }

    private void buyCoins() {
        // Adapts this fragment to PaymentPage, so the purchase dialog uses this fragment's loading
        // dialog, fragment manager and context. The tag passed to show is the same one openVip
        // uses.
        BuySummerCoinDialog buySummerCoinDialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                RabbitHoleDetailFragment.this.showLoading();
            }

            @Override
            public void hideLoading() {
                RabbitHoleDetailFragment.this.hideLoading();
            }

            @Override
            public void paySuccess() {
                ToastUtils.show("夏豆购买成功");
            }

            @Override
            public FragmentManager getFragmentManager() {
                return RabbitHoleDetailFragment.this.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return RabbitHoleDetailFragment.this.getContext();
            }
        });
        buySummerCoinDialog.show("secret_disclosure_identity");
    }

    private void openVip() {
        PayDialogFragment.startSelf(getFragmentManager(), 0, "secret_disclosure_identity", new PayResultListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("开始守护夏星球");
            }
        });
    }

    /**
     * Sends the identity request for this secret and user. It changes no local state and only
     * reports the outcome in a toast.
     */
    public void onItemOpenInfo(final String secretId, final String userId) {
        showLoadingDialog();
        GetOpenInfoUseCase useCase = new GetOpenInfoUseCase(new SecretsRepo());
        useCase.execute(new SecretOpenInfoReq(userId, secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemShield(final String secretId) {
        FragmentUtils.shieldUser(this, secretId);
    }

    @Override
    public void onItemFav(String secretId) {
        showLoading();
        PostSecretsFavUseCase postSecretsFavUseCase = new PostSecretsFavUseCase(new SecretsRepo());
        postSecretsFavUseCase.execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                // Only the local flag changes here; the adapter is not notified.
                mSecret.favorite = true;
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                RabbitHoleDetailFragment.this.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(String secretId) {
        showLoading();
        DelSecretsFavUseCase delSecretsFavUseCase = new DelSecretsFavUseCase(new SecretsRepo());
        delSecretsFavUseCase.execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                mSecret.favorite = false;
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                RabbitHoleDetailFragment.this.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(final Comment comment) {
        showLoading();
        DelSecretsCommentUseCase delSecretsCommentUseCase = new DelSecretsCommentUseCase(new SecretsRepo());
        // The captured comment is the same object held in mSecretCommentList, so the success
        // callback can edit it in place.
        delSecretsCommentUseCase.execute(new DelCommentReq(mSecret.getId(), comment.getId()), new UseCase.UseCaseCallback<Comment>() {

            @Override
            public void onSuccess(Comment comment1) {
                hideLoading();
                // A deleted comment stays in the list: it is marked hidden, its images are dropped
                // and its content is replaced with the server-returned text, then the whole list
                // is redrawn.
                comment.show = false;
                comment.images = null;
                comment.setContent(comment1.getContent());
                mRabbitHoleDetailAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                RabbitHoleDetailFragment.this.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void onSortChanged(String sort) {
        // Same reset as onRefresh, but the secret is not fetched again. The new key is stored so
        // that later load-more pages keep the same order.
        offset = 0;
        this.sortKey = sort;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getComments(mId, offset, Const.default_limit, this.sortKey);
    }

    @Override
    public void onCommentReport(String commentId, String reason) {
        // Comment reports go through ReportUtil, unlike onItemReport, which runs its use case
        // itself.
        ReportUtil.reportComment(this, new ReportReq(commentId, reason));
    }

}
