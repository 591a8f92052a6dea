/*
 * Shows one paper by id in a fragment taken from the injected presenter, with a toolbar share
 * button. Leaving is gated. When the fragment reports read status 0 and the paper is not the
 * user's own answer, back opens an exit dialog. Its confirm posts a read reply before leaving, and
 * its cancel just leaves. confirmShare lets callers offer sharing, or a chat with a friend.
 * paperId and userId are kept in fields because listeners and sendReadReply read them after
 * initActivity returns.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;
import cn.galtalor.summer.feature.main.domain.PostQuizzeReadReplyUseCase;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class QuizzeActivity extends BaseActvity {

    /**
     * The launch extras are read back in initActivity and reused as the fragment's argument keys.
     */
    public static final String extra_id = "id";
    public static final String extra_user_id = "user_id";
    ToolbarHelper mToolbarHelper;
    @Inject
    QuizzePresenter quizzePresenter;
    ShareManager shareManager;
    /**
     * Set in initActivity and later read by sendReadReply and the share paths.
     */
    private String paperId;
    private String userId;

    /**
     * Unlike PaperActivity, no page-view event is logged when the screen is started.
     */
    public static void startSelf(Context context, String userId, String paperId){
        Intent intent = new Intent(context, QuizzeActivity.class);
        intent.putExtra(extra_id, paperId);
        intent.putExtra(extra_user_id, userId);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        paperId = getIntent().getStringExtra(extra_id);
        userId = getIntent().getStringExtra(extra_user_id);
        // onBackPressed later casts presenter.getView() again instead of keeping this reference,
        // so the presenter has to return this same fragment each time.
        QuizzeFragment fragment = (QuizzeFragment) quizzePresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString(extra_id, paperId);
        bundle.putString(extra_user_id, userId);
        fragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                R.id.fragment_container_layout,
                fragment);

        mToolbarHelper.setTitle("浏览试卷");
        shareManager = new ShareManager(fragment);
        // Logs the same event as confirmShare's confirm path, through statisticsShare.
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.shareAsImage("试卷");
                // submit to AS
                statisticsShare(userId, paperId);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Prompts only when the read status is exactly 0 and the paper is not the user's own
        // answer; any other status, or the user's own answer, leaves directly.
        if (((QuizzeFragment) quizzePresenter.getView()).getQuizeeReadStatus() == 0 && !((QuizzeFragment) quizzePresenter.getView()).isMyQuizeeAnswer()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirm() {
        ExitQuizzeConfirmDialogFragment fragment = ExitQuizzeConfirmDialogFragment.newInstance();
        fragment.setConfirmListener(new ExitQuizzeConfirmDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(String reply) {
                sendReadReply(reply);
                // The qualified super call is needed inside the anonymous class; calling
                // onBackPressed would repeat the check and show the dialog again.
                QuizzeActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {
                // Cancel also leaves, so the dialog only decides whether a reply is sent and never
                // keeps the user on the screen.
                QuizzeActivity.super.onBackPressed();
            }
        });
        fragment.show(getSupportFragmentManager(), "exit_confirm");
    }


    private void sendReadReply(String reply) {
        // A new use case and repository are built on each call rather than injected.
        PostQuizzeReadReplyUseCase useCase = new PostQuizzeReadReplyUseCase(new QuizzesRepo());
        // The reply is keyed by paperId. The callbacks are empty, so nothing in the activity
        // depends on the request's outcome.
        useCase.execute(new StringReq(paperId, reply), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    /**
     * Offers to share the paper; on cancel opens a chat with the user if they are a friend.
     * @param userId
     * @param imId
     */
    public void confirmShare(final String userId, final String imId){

        // Relies on initActivity having set shareManager and paperId before this public method is
        // called.
        ShareQuizzeDialogFragment fragment = ShareQuizzeDialogFragment.newInstance();
        fragment.setConfirmListener(new ShareQuizzeDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                shareManager.shareAsImage("试卷");
                // Logs with the userId passed in here, which need not match the field set from the
                // Intent.
                statisticsShare(userId, paperId);
            }

            @Override
            public void onCancel() {
                // Requires both a non-empty IM id and friend status; otherwise cancel does nothing
                // further here.
                if(!TextUtils.isEmpty(imId) && UsersManager.getInstance().isFriend(userId)){
                    ChatActivity.startSingleChat(QuizzeActivity.this, imId);
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * Used by both the toolbar button and confirmShare, so both log the same event name and keys.
     */
    private void statisticsShare(String userId, String paperId){
        HashMap<String, String> map = new HashMap<>();
        map.put("to_user_id", userId);
        map.put("paper_id", paperId);
        ThrdStatisticsAPI.submitLog("ev_mark_paper_share", map);
    }
}
