/*
 * Lets the user build and submit a question paper as a list of Question items shown through
 * RegisterQuestionAdapter. Setup starts either with two blank questions or with a presenter
 * request for the user's existing paper, and the presenter callbacks then fill or update
 * mQuestions and refresh the adapter. Edits in the list come back through the
 * QuestionLayout.QuestionListener methods: deleting a question, uploading recorded audio or
 * recording a video. A video's upload result arrives later as a MediaUploadedEvent over EventBus.
 * doSubmit validates each question and passes the list to the presenter, and onSubmited then tells
 * the host to finish.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.view.QuestionLayout;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.view.adapter.RegisterQuestionAdapter;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionSettingContract;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionSettingFragment extends BaseLoadFragment implements QuestionSettingContract.View, QuestionLayout.QuestionListener {

    public static  final String TAG = "QuestionSettingFragment";
    /**
     * This field is set through setPresenter and must be non-null before initView whenever the
     * user already has a paper id.
     */
    QuestionSettingContract.Presenter mPresenter;
    RecyclerView questionRV;
    TextView continueTV;
    View tipsLL;
    ImageView cheatIV;
    RegisterQuestionAdapter mQuestionAdapter;
    /**
     * This list backs the adapter. It is created once in initView and afterwards only mutated in
     * place, so the adapter always sees the same instance.
     */
    List<Question> mQuestions;
    String paperId;

    public interface QuestionSettingFragmentListener {
        void onQuestionSubmited();
    }

    /**
     * This listener is set only when the attached context implements the interface; otherwise it
     * stays null and onSubmited only shows its toast.
     */
    QuestionSettingFragmentListener questionSettingFragmentListener;

    public static QuestionSettingFragment newInstance() {
        QuestionSettingFragment questionSettingFragment = new QuestionSettingFragment();
        return questionSettingFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuestionSettingFragmentListener) {
            questionSettingFragmentListener = (QuestionSettingFragmentListener) context;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mQuestions = new ArrayList<>();
        mQuestionAdapter = new RegisterQuestionAdapter(this, mQuestions);
        questionRV.setLayoutManager(new LinearLayoutManager(getContext()));
        questionRV.setAdapter(mQuestionAdapter);
        questionRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SLog.d(TAG, "dx: " + dx + ", dy: " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SLog.d(TAG, "newState:" + newState);
                // Any drag or fling hides the soft keyboard so it does not cover the list while
                // scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    KeyboardUtils.hideSoftInput(getActivity());
            }
        });
        // A user with no paper id starts with two blank questions, the minimum doSubmit accepts;
        // otherwise the list stays empty until onPaperGeted fills it.
        paperId = SummerApplication.getInstance().getCurrentUser().getPaper_id();
        if (TextUtils.isEmpty(paperId)) {
            mQuestions.add(new Question());
            mQuestions.add(new Question());
        } else {
            mPresenter.getPaper(paperId);
        }

        // 初始的时候是全显示的，使用post hide掉
        cheatIV.post(new Runnable() {
            @Override
            public void run() {
                // The width is known only after layout, which is why this runs in a post. The
                // slide distance is half the image width plus 20dp converted by UnitUtils.dip2px:
                // a 120px image with a conversion of 40px gives 60 + 40 = 100px.
                cheatTranslationXBy = cheatIV.getWidth() / 2 + UnitUtils.dip2px(getContext(), 20);
                hideCheat();
            }
        });

        // The fragment is registered here and unregistered only in onDestroy, so onEventMainThread
        // receives upload events for that whole span; EventBus delivers onEventMainThread methods
        // on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This flag becomes true only when the hide animation ends, not when it starts.
     */
    private boolean isCheatHide = false;
    private float cheatTranslationXBy = 0;

    public void closeTips() {
        tipsLL.setVisibility(View.GONE);
    }

    /**
     * Slides the image right by cheatTranslationXBy after a three-second delay. translationXBy is
     * relative, so hide and show must alternate for the image to return to its starting position.
     */
    private void hideCheat() {
        SLog.d(TAG, "hideCheat..." + cheatTranslationXBy);
        cheatIV.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCheatHide = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationXBy(cheatTranslationXBy).setStartDelay(3000).start();
    }

    /**
     * Slides the image back by the same distance with no delay. When that ends it calls hideCheat
     * again, so a shown image hides itself three seconds later.
     */
    private void showCheat() {
        SLog.d(TAG, "showCheat..." + cheatTranslationXBy);
        cheatIV.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCheatHide = false;
                hideCheat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationXBy(-cheatTranslationXBy).setStartDelay(0).start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_question_setting;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setPresenter(QuestionSettingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        super.hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        super.showErrorToast(msg);
    }

    @Override
    public void onPaperGeted(PaperRes paper) {
        // The fetched list is padded with blank questions until it has two; for example, one
        // fetched question gets one blank added. The list is then copied into mQuestions rather
        // than assigned, because the adapter holds mQuestions.
        List<Question> questionList = paper.getQuestions();
        while (questionList.size() < 2) {
            questionList.add(new Question());
        }
        mQuestions.clear();
        mQuestions.addAll(questionList);
        if (!TextUtils.isEmpty(paper.description)) {
            mQuestionAdapter.setDescription(paper.description);
        }
        mQuestionAdapter.setPaperType(paper.paper_type);
        mQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAudioUploaded(int position, String url, String voicePath) {
        // A non-empty url stores the uploaded url and the local path on the question at position.
        // An empty or null url clears both and shows an error toast.
        if (!TextUtils.isEmpty(url)) {
            mQuestions.get(position).setContent_url(url);
            mQuestions.get(position).setRecordPath(voicePath);
        } else {
            mQuestions.get(position).setContent_url(null);
            mQuestions.get(position).setRecordPath(null);
            ToastUtils.showErrorMsg(getContext(), "上传语音失败，请重试");
        }
        // The refresh is posted to the UI thread because adapter notifications must run there,
        // whatever thread delivered this callback.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                mQuestionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSubmited() {
        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
        if (questionSettingFragmentListener != null) {
            questionSettingFragmentListener.onQuestionSubmited();
        }
    }

    /**
     * An empty list or fewer than two questions is rejected first. Then each question has its id
     * cleared and is checked by prepareSubmit with its index. The first failure stops the submit,
     * and the questions before it keep their cleared ids.
     */
    public void doSubmit() {
        if (mQuestions == null || mQuestions.isEmpty()) {
            Toast.makeText(getContext(), "请出题，出题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mQuestions.size() < 2) {
            Toast.makeText(getContext(), "试题不够两道，还不能提交", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < mQuestions.size(); i++) {
            Question question = mQuestions.get(i);
            question.setId(null);
            if (!question.prepareSubmit(getContext(), i)) {
                return;
            }
        }
        // The description and paper type are read back from the adapter, where onPaperGeted stored
        // them.
        mPresenter.submit(mQuestions, mQuestionAdapter.getDescription(), mQuestionAdapter.getPaperType());
    }

    @Override
    public void deleteQuestion(int position) {
        mQuestions.remove(position);
        mQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void recordAudio(int position, String voicePath) {
        mPresenter.uploadAudio(position, voicePath);
    }

    private int videoIndex;
    @Override
    public void addVideo(int position) {
        if(isPermissionOK()) {
            VideoRecordNewActivity.startSelf(getContext(), false, true);
        }
        // videoIndex is recorded even when the permission check fails. The next MediaUploadedEvent
        // writes its url to the question at this index.
        videoIndex = position;
    }

    private boolean isPermissionOK() {
        // The context is cast to Activity, so the fragment must be attached to an Activity. Below
        // Android M, permissions are granted at install time, so the check is skipped and the
        // result stays true.
        PermissionChecker mPermissionChecker = new PermissionChecker((Activity) getContext());
        boolean isPermissionOK = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isPermissionOK = mPermissionChecker.checkPermission();
        }
        if (!isPermissionOK) {
            ToastUtils.show("Some permissions is not approved !!!");
        }
        return isPermissionOK;
    }

    /**
     * A null event or an empty url only shows a toast and leaves every question unchanged.
     */
    public void onEventMainThread(MediaUploadedEvent event) {
        if (event == null || TextUtils.isEmpty(event.url)) {
            ToastUtils.show("上传视频失败，请重试");
            return;
        }
        mQuestions.get(videoIndex).setContent_url(event.url);
        mQuestionAdapter.notifyDataSetChanged();
    }

    public void onContinueClicked() {
        // No upper limit on the number of questions is enforced when adding.
        mQuestions.add(new Question());
        mQuestionAdapter.notifyItemInserted(mQuestions.size());
        questionRV.smoothScrollToPosition(mQuestions.size() + 1);
    }

    public void onCheatIVClicked() {
        // The flag is cleared before the slide-in starts, so a second tap during that animation
        // already opens the explanation page. Either branch logs the tap.
        if (isCheatHide) {
            isCheatHide = false;
            showCheat();
        } else {
            // 跳转到说明
            CommonWebActivity.startSelf(getContext(), "https://docs.example/explain/index.html");
        }
        ThrdStatisticsAPI.submitLog("ev_my_test_questions_secret_book");
    }
}
