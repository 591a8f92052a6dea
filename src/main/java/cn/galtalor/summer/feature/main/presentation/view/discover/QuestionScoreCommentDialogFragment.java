/*
 * Shows a dialog where the user writes or fetches a score comment, optionally anonymously, and
 * hands the confirmed text to a ScoreCommentDelegate. newInstance stores the identity model,
 * delegate and anonymity flag in fields, not in an arguments Bundle. onCreateView binds the views,
 * builds the spinner animation and then loads a random comment. refreshContent and the refresh
 * icon share playRotateAnimator as a loading indicator. Confirming checks the text, calls the
 * delegate and closes the dialog, and both dismiss paths hide the soft keyboard first.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetQuestionScoreRandomCommentUseCase;
import cn.galtalor.summer.common.model.RandomComment;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget.SelectAnonymousIdentityDialog;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

public class QuestionScoreCommentDialogFragment extends BaseDialogFragment{

    EditText contentET;
    View refreshIV;
    SwitchCompat anonymousSC;
    private SelectAnonymousIdentityDialog selectAnonymousIdentityDialog;
    /**
     * When true, onCreateView forces the anonymous switch off and disables it, so onConfirm then
     * always receives false.
     */
    private boolean disableAnon;
    private int anonymousIdType;
    ObjectAnimator playRotateAnimator;
    ScoreCommentDelegate scoreCommentDelegate;

    public void setDisableAnon(boolean disableAnon) {
        this.disableAnon = disableAnon;
    }

    /**
     * Besides storing the model, this reloads the last used anonymous id type from SummerKeeper
     * and pushes the model into the selection dialog if that dialog already exists.
     */
    public void setIdModel(SelectAnonymousIdentity idModel) {
        this.idModel = idModel;
        anonymousIdType = SummerKeeper.readLastUseWallAnonymousIdType();
        if(selectAnonymousIdentityDialog != null){
            selectAnonymousIdentityDialog.updateAnonymousIdentity(idModel);
        }
    }

    private SelectAnonymousIdentity idModel;

    public QuestionScoreCommentDialogFragment() {
        disableAnon = false;
    }

    public static QuestionScoreCommentDialogFragment newInstance(final SelectAnonymousIdentity idModel, final ScoreCommentDelegate scoreCommentDelegate, final boolean disableAnon) {
        QuestionScoreCommentDialogFragment fragment = new QuestionScoreCommentDialogFragment();
        fragment.setIdModel(idModel);
        fragment.setScoreCommentDelegate(scoreCommentDelegate);
        fragment.setDisableAnon(disableAnon);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the Dialog is created, or the no-title Holo light
        // minimum-width style would not apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the theme's dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = inflater.inflate(R.layout.dialog_question_score_comment, container, false);
        // Binding must come before the disableAnon check and initAnim, which read anonymousSC and
        // refreshIV.
        ButterKnife.bind(this, contentView);
        if(disableAnon){
            anonymousSC.setChecked(false);
            anonymousSC.setEnabled(false);
        }
        // initAnim has to run before refreshContent, because startLoading calls isRunning on
        // playRotateAnimator and would fail on a null animator.
        initAnim();
        refreshContent();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Spins the refresh icon, then asks the use case for a random comment. A non-null result
     * replaces whatever is in the text box, including text the user typed, and both success and
     * error stop the spinner.
     */
    private void refreshContent() {
        startLoading();
        GetQuestionScoreRandomCommentUseCase useCase = new GetQuestionScoreRandomCommentUseCase(new CommonRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<RandomComment>() {
            @Override
            public void onSuccess(RandomComment response) {
                if(response != null){
                    contentET.setText(response.content);
                }
                stopLoading();
            }

            @Override
            public void onError(CodeMessageResp errorResponse) {
                stopLoading();
            }
        });
    }

    private void initAnim() {
        // One full turn every 2000 ms at constant speed, repeated without end. Since 360 and 0
        // degrees look the same, each restart shows no jump.
        playRotateAnimator = ObjectAnimator.ofFloat(refreshIV, "rotation", 0, 360);
        playRotateAnimator.setDuration(2000);
        playRotateAnimator.setInterpolator(new LinearInterpolator());
        playRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        playRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    private void startLoading() {
        // The guard keeps a second refresh tap during loading from restarting the spin at 0
        // degrees.
        if(!playRotateAnimator.isRunning()) {
            playRotateAnimator.start();
        }
    }

    private void stopLoading() {
        if(playRotateAnimator.isRunning()){
            playRotateAnimator.end();
        }
    }

    public void onRefreshClicked() {
        refreshContent();
    }

    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(contentET);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(contentET);
        super.dismissAllowingStateLoss();
    }

    public void onConfirmTvClicked() {
        String content = contentET.getText().toString();
        // Empty or blank text shows an error toast and keeps the dialog open.
        if(TextUtils.isEmpty(content.trim())){
            ToastUtils.showErrorMsg(getContext(), "请输入评论内容");
            return;
        }
        // The untrimmed text is passed on, since trimming above only tests for blankness. Without
        // a delegate the comment is dropped, but the dialog still closes.
        if(scoreCommentDelegate != null){
            scoreCommentDelegate.onConfirm(content, anonymousSC.isChecked());
        }
        dismissAllowingStateLoss();
    }

    public void setScoreCommentDelegate(ScoreCommentDelegate scoreCommentDelegate) {
        this.scoreCommentDelegate = scoreCommentDelegate;
    }

    /**
     * Host callback. Of its three methods, only onConfirm is called by the dialog code.
     */
    public interface ScoreCommentDelegate{
        void hideLoading();

        void onConfirm(String content, boolean isAnonymous);

        void showLoading();
    }
}
