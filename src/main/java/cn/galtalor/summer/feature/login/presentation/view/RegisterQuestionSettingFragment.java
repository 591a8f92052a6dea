/*
 * Lets a new user compose a list of questions: the RecyclerView starts with two blank Question
 * items, the continue button appends more, and confirm has each question prepare itself by
 * position before the presenter receives the list plus the adapter's description and paper type.
 * Audio recordings go up through the presenter and come back by index to onAudioUploaded. Videos
 * are recorded in another activity and return as an EventBus MediaUploadedEvent, which is applied
 * to the index saved in videoIndex. A side image slides partly off-screen after a delay and slides
 * back on tap, and the continue button hides while the soft keyboard is open.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.view.QuestionLayout;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionSettingContract;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.view.adapter.RegisterQuestionAdapter;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.SoftKeyboardStateHelper;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RegisterQuestionSettingFragment extends BaseFragment implements RegisterQuestionSettingContract.View, QuestionLayout.QuestionListener {

    public static final String TAG = "RegisterQuestionSettingFragment";

    /**
     * Implemented by the host Activity to learn that the questions were submitted; onAttach picks
     * it up only when the context implements it.
     */
    public interface QuestionSettingListener {
        void onQuestionSettingCompleted();
    }

    private RegisterQuestionSettingContract.Presenter mPresenter;
    private QuestionSettingListener mQuestionSettingListener;
    ImageView cheatIV;
    RecyclerView mQuestionRV;
    TextView continueTV;

    /**
     * Becomes true only when the hide animation ends, so a tap then slides the image back instead
     * of opening the explanation page.
     */
    private boolean isCheatHide = false;
    /**
     * Horizontal slide distance, half the image width plus 20dp, measured after layout in
     * initView; it stays 0 until then.
     */
    private float cheatTranslationXBy = 0;

    List<Question> questionModels;
    RegisterQuestionAdapter adapter;
    SoftKeyboardStateHelper softKeyboardStateHelper;

    /**
     * Question position that the next MediaUploadedEvent writes its url into; only one video
     * request is tracked at a time.
     */
    private int videoIndex;
    /**
     * Maps an upload index to the Question it was started for, so the result reaches the same
     * object even if deletions shifted the list meanwhile.
     */
    private final SparseArray<Question> mPendingAudio = new SparseArray<>();
    private LoadingDialogFragment mLoadingDialogFragment;

    public static RegisterQuestionSettingFragment newInstance() {
        return new RegisterQuestionSettingFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuestionSettingListener) {
            mQuestionSettingListener = (QuestionSettingListener) context;
        }
    }

    @Override
    protected void initData() {
        // Two blank questions are preloaded, matching the two-question minimum that onConfirm
        // checks.
        questionModels = new ArrayList<>();
        questionModels.add(new Question());
        questionModels.add(new Question());
        adapter = new RegisterQuestionAdapter(this, questionModels);
        mQuestionRV.setAdapter(adapter);
        mQuestionRV.setLayoutManager(new LinearLayoutManager(context()));
        mQuestionRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SLog.d(TAG, "dx: " + dx + ", dy: " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SLog.d(TAG, "newState:" + newState);
                // Any non-idle state, whether dragging or settling, closes the soft keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 软件盘隐藏
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
        // Posting defers the measurement until layout, since getWidth() is 0 before that; with a
        // 101px image and density 2, the distance is 101/2 = 50 by integer division, plus 40,
        // giving 90px.
        cheatIV.post(new Runnable() {
            @Override
            public void run() {
                cheatTranslationXBy = cheatIV.getWidth() / 2 + UnitUtils.dip2px(getContext(), 20.0F);
                hideCheat();
            }
        });
        // Pairs with the unregister in onDestroy, so onEventMainThread receives video results only
        // while the fragment lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the continue button while the keyboard is open and fades it back in with the
     * alpha_show animation once the keyboard closes.
     */
    SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            SLog.d(TAG, "onSoftKeyboardOpened...");
            continueTV.setVisibility(View.GONE);
        }

        @Override
        public void onSoftKeyboardClosed() {
            SLog.d(TAG, "onSoftKeyboardClosed...");
            continueTV.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show);
            continueTV.startAnimation(animation);
        }
    };

    /**
     * Slides the image right after a 3-second delay; translationXBy is relative, so the offsets
     * only cancel out if hide and show alternate. The flag is set only at animation end, so a tap
     * during the delay still opens the web page.
     */
    private void hideCheat() {
        SLog.d(TAG, "hideCheat..." + cheatTranslationXBy);
        cheatIV.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isCheatHide = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).translationXBy(cheatTranslationXBy).setStartDelay(3000).start();

    }

    /**
     * Slides the image back left immediately, then calls hideCheat from its end listener, so a
     * revealed image hides again three seconds later.
     */
    private void showCheat() {
        SLog.d(TAG, "showCheat..." + cheatTranslationXBy);
        cheatIV.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isCheatHide = false;
                hideCheat();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).translationXBy(-cheatTranslationXBy).setStartDelay(0).start();

    }

    /**
     * A tap reveals the hidden image, or opens the explanation page in CommonWebActivity when the
     * image is already shown.
     */
    public void onCheatIVClicked() {
        if (isCheatHide) {
            showCheat();
        } else {
            CommonWebActivity.startSelf(getContext(), "https://app.example/explain/index.html");
        }
    }

    @Override
    public void setPresenter(RegisterQuestionSettingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity; getContext() is null while the
        // fragment is detached, so a call at that time throws.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "register_base_info");
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showErrorMsg(context(), message);
    }

    void onContinueClicked() {
        questionModels.add(new Question());
        adapter.notifyItemInserted(questionModels.size());
        mQuestionRV.smoothScrollToPosition(questionModels.size());
    }

    public void onConfirm() {
        // Checks run in order: empty list, fewer than two questions, then per-question validation;
        // each failure shows a message and returns without calling the presenter.
        if (questionModels == null || questionModels.isEmpty()) {
            Toast.makeText(getContext(), "请出题，出题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (questionModels.size() < 2) {
            Toast.makeText(getContext(), "试题不够两道，还不能提交", Toast.LENGTH_SHORT).show();
            return;

        }
        for (int i = 0; i < questionModels.size(); i++) {
            Question questionModel = questionModels.get(i);
            // Ids are cleared before each check, so questions before a failing one are left
            // without ids.
            questionModel.setId(null);
            // The loop passes each question its position; the first one that returns false ends
            // confirm with nothing sent.
            if (!questionModel.prepareSubmit(getContext(), i)) {
                return;
            }
        }

        mPresenter.confirm(questionModels, adapter.getDescription(), adapter.getPaperType());
    }

    @Override
    public void onQuestionCreated() {
        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
        if (mQuestionSettingListener != null)
            mQuestionSettingListener.onQuestionSettingCompleted();
    }

    @Override
    public void deleteQuestion(int index) {
        questionModels.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void recordAudio(int index, String path) {
        // The result returns through onAudioUploaded with the same index; the question itself is
        // remembered so later deletions do not move the recording to another question.
        mPendingAudio.put(index, questionModels.get(index));
        mPresenter.uploadAudio(index, path);
    }

    @Override
    public void onAudioUploaded(int index, String path, String record_path) {
        // The entry is removed whatever happens next. Example: record at index 1, then delete
        // index 0; the question now sits at 0, contains() still finds it, and the update reaches
        // the right object. A question deleted during the upload is dropped.
        Question question = mPendingAudio.get(index);
        mPendingAudio.remove(index);
        if (question == null || !questionModels.contains(question)) {
            return;
        }
        // An empty path means the upload failed, so both the url and the local record path are
        // cleared rather than keeping an old recording.
        if (!TextUtils.isEmpty(path)) {
            question.setContent_url(path);
            question.setRecordPath(record_path);
        } else {
            question.setContent_url(null);
            question.setRecordPath(null);
            ToastUtils.showErrorMsg(getContext(), "上传语音失败，请重试");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addVideo(int index) {
        // On API 23 and above, the recorder opens only if the permission check passes; below that,
        // the check is skipped.
        if (isPermissionOK()) {
            VideoRecordNewActivity.startSelf(getContext(), false, true);
        }
        videoIndex = index;
    }

    private boolean isPermissionOK() {
        // The cast requires the fragment to be attached to an Activity.
        PermissionChecker checker = new PermissionChecker((Activity) getContext());
        boolean isOK = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOK = checker.checkPermission();
        }
        if (!isOK) {
            ToastUtils.show("Some permissions is not approved !!!");
        }
        return isOK;
    }

    /**
     * EventBus delivers this on the main thread; a null event or an empty url shows a failure
     * toast, otherwise the url goes to the question at videoIndex.
     */
    public void onEventMainThread(MediaUploadedEvent event) {
        if (event != null && !TextUtils.isEmpty(event.url)) {
            questionModels.get(videoIndex).setContent_url(event.url);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("上传视频失败，请重试");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_question_setting;
    }
}
