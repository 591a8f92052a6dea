/*
 * Shows one submitted quiz paper to either the quiz's user or the paper's user, and lets the
 * paper's user grade it. initView reads the quiz id and asks the presenter for the quiz. The first
 * onQuizzeGeted stores the quiz, works out who the other party is, builds the list adapter and
 * asks for that party's profile, which onUserGeted renders. Later loads only merge a few fields
 * into the stored quiz. Grading runs from a pass or reject click through GradeDialogFragment to
 * onGrade, then presenter.updateQuizze, and ends in onQuizzeUpdated. getCapture hides both
 * nicknames while it snapshots the list for sharing.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.GradeDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.QuizzeAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class QuizzeFragment extends BaseLoadFragment implements QuizzeContract.View, GradeDialogFragment.GradeDialogListener {

    /**
     * Log tag, used by storeCapturePic.
     */
    public static final String TAG = "QuizzeFragment";
    /**
     * Argument key for the quiz id, read in initView.
     */
    public static final String extra_id = "id";
    /**
     * Argument key for a user id, read in initView; onUserGeted later overwrites the value it
     * supplies.
     */
    public static final String extra_user_id = "user_id";
    /**
     * Quiz id from the arguments; every presenter call about the quiz passes it unchanged.
     */
    private String mId;
    /**
     * Starts as the argument value, becomes the loaded profile's id in onUserGeted, and is passed
     * to confirmShare.
     */
    private String userId;
    ImageView avatarIV;
    TextView nicknameTV;
    TextView ageTV;
    TextView schoolTV;
    TextView bioTV;
    TextView distanceTV;
    ImageView singleIV;
    RecyclerView quizzeRV;
    TextView passTV;
    TextView rejectTV;

    QuizzeContract.Presenter mPresenter;
    Quizee mQuizee;
    private User user;
    /**
     * Stays -1 until the first quiz load. onQuizzeUpdated then replaces it, but
     * onQuizzeReadStatueUpdated does not, so getQuizeeReadStatus reports the status the screen
     * opened with until a grade is saved.
     */
    private int initReadStatus = -1;//初始化的状态
    QuizzeAdapter quizzeAdapter;
    /**
     * The other party: the paper's user when the viewer is the quiz's user, otherwise the quiz's
     * user. It stays null until the first load.
     */
    private String otherId;
    /**
     * Real nicknames, kept so getCapture can restore them after masking.
     */
    private String student, teacher;
    /**
     * Chat id of the loaded other party, handed to confirmShare after grading.
     */
    private String otherImId;

    public static QuizzeFragment newInstance() {
        return new QuizzeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appraise;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        quizzeRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mId = getArguments().getString(extra_id);
        userId = getArguments().getString(extra_user_id);
        // Capture stays off until onQuizzeGeted creates quizzeAdapter, because getCapture
        // dereferences it.
        setCanCapture(false);
        // The result comes back through onQuizzeGeted.
        mPresenter.getQuizze(mId);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setPresenter(QuizzeContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity; onUserGeted passes it to
        // ImageUtils.load.
        return getContext().getApplicationContext();
    }

    /**
     * The message overload shows nothing; only the no-argument showLoading opens a dialog.
     */
    @Override
    public void showLoading(String msg) {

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

    public int getQuizeeReadStatus() {
        return initReadStatus;
    }

    public boolean isMyQuizeeAnswer() {
        // A null quiz returns false before getUser is reached. It also returns false when nobody
        // is logged in.
        return mQuizee != null && SummerApplication.getInstance().getCurrentUser() != null && SummerApplication.getInstance().getCurrentUser().getId().equals(mQuizee.getUser().getId());
    }

    @Override
    public void onQuizzeGeted(Quizee quizee) {
        // A repeat load, such as the one in onActivityResult, does not rebuild anything. It copies
        // is_burned and images_status, clears the stored images only when the new result has none,
        // and redraws. A non-empty new image list is not copied over the stored one.
        if (mQuizee != null && quizee != null) {
            mQuizee.is_burned = quizee.is_burned;
            mQuizee.images_status = quizee.images_status;
            if (quizee.images != null && quizee.images.size() > 0) {
                //do nothing
            } else {
                mQuizee.images.clear();
            }
            quizzeAdapter.notifyDataSetChanged();
            return;
        }
        this.mQuizee = quizee;
        initReadStatus = quizee.getRead_status();
        student = quizee.getUser().getNickname();
        teacher = quizee.getPaper().getUser().getNickname();
        // The viewer is the quiz's user, so the other party is the paper's user. In this branch
        // the read status is left alone, the review buttons stay hidden and no page view is
        // logged.
        if (SummerApplication.getInstance().getCurrentUser().getId().equals(quizee.getUser().getId())) {
            otherId = quizee.getPaper().getUser().getId();
        } else {
            // The paper's user opening an unread quiz (0) marks it read; the reply arrives in
            // onQuizzeReadStatueUpdated.
            if (quizee.getRead_status() == 0)
                mPresenter.updateQuizReadStatus(mId);
            // onGrade later sets status 1 or 2, so these buttons only appear for a quiz that has
            // not been graded.
            if (quizee.getStatus() == 0) {//未处理的状态下 显示审核按钮
                passTV.setVisibility(View.VISIBLE);
                rejectTV.setVisibility(View.VISIBLE);
            }
            otherId = quizee.getUser().getId();
            // Page-view event keyed by the other party and the quiz id.
            HashMap<String, String> props = new HashMap<>();
            props.put("to_user_id", otherId);
            props.put("paper_id", mQuizee.getId());
            ThrdStatisticsAPI.submitLog("pv_mark_paper", props);
        }
        // Answer arrives in onUserGeted.
        mPresenter.getUser(otherId);
        // The adapter is built only on the first load; the merge path above relies on it already
        // existing.
        quizzeAdapter = new QuizzeAdapter(quizee, this);
        quizzeRV.setAdapter(quizzeAdapter);
        setCanCapture(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started activity reloads the quiz, and that reload takes the merge
        // path in onQuizzeGeted.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.getQuizze(mId);
        }
    }

    @Override
    public void onUserGeted(User user) {
        this.user = user;
        userId = user.getId();
        otherImId = user.getIm_id();
        ImageUtils.load(context(), avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        nicknameTV.setText(user.getNickname());
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        // Gender 1 gets the ♂ prefix and the boy background. Any other value gets ♀; for example
        // gender 2 at age 20 gives "♀20".
        String ageText = user.getGender() == 1 ? "♂" + age : "♀" + age;
        if (user.getGender() == 1)
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        else
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        // The constellation value is used directly as an index, so it must lie within
        // Const.constellations.
        ageTV.setText(ageText + " " + Const.constellations[user.getConstellation()]);
        schoolTV.setText(user.getSchoolName());
        bioTV.setText(user.getBio());
        // Status 1 shows the single icon and 3 the love icon; every other value, 0 and 2 included,
        // shows the secret icon.
        if (user.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (user.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }
    }

    @Override
    public void onQuizzeUpdated(UpdateQuizzeRes res) {
        // Hides the buttons once a grade is saved, so the quiz cannot be graded again from this
        // screen.
        passTV.setVisibility(View.GONE);
        rejectTV.setVisibility(View.GONE);
        initReadStatus = res.getRead_status();
        // Status 1 (pass) confirms friendship with the user named in the response.
        if (1 == res.getStatus()) {
            mPresenter.conifrmFriend(res.getUser().getId());
        }
        // The marked paper may be shared; declining opens the chat with the student once a friend.
        ((QuizzeActivity) getActivity()).confirmShare(userId, otherImId);

    }

    @Override
    public void onQuizzeReadStatueUpdated(UpdateQuizzeRes res) {
        // Only the model is updated here; initReadStatus keeps its opening value.
        mQuizee.setRead_status(res.getRead_status());
        // Local broadcast, so only receivers in this process see it; an update_cnt of -1 stands
        // for the one quiz just marked read.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("cn.summer.action_update_quizze_recv_unread_cnt").putExtra("update_cnt", -1));
    }

    public void onOtherRLClicked() {
        // otherId is null until the first quiz load.
        OtherActivity.startSelf(getContext(), otherId, "考卷", "mark_paper");
    }

    public void onPassTvClicked() {
        // Argument 1 opens the pass dialog and 0 the reject dialog; both report back through
        // onGrade.
        GradeDialogFragment gradeDialogFragment = GradeDialogFragment.newInstance(1);
        gradeDialogFragment.setGradeDialogListener(this);
        gradeDialogFragment.show(getFragmentManager(), "grade_pass_dialog");
    }

    public void onRejectTvClicked() {
        GradeDialogFragment gradeDialogFragment = GradeDialogFragment.newInstance(0);
        gradeDialogFragment.setGradeDialogListener(this);
        gradeDialogFragment.show(getFragmentManager(), "grade_fail_dialog");
    }

    @Override
    public Bitmap getCapture() {
        //先屏蔽姓名
        quizzeAdapter.setStudent(getString(R.string.keep_secret));
        quizzeAdapter.setTeacher(getString(R.string.keep_secret));
        // The snapshot is taken between masking and restoring, so only the shared image carries
        // the keep_secret text.
        Bitmap bitmap = ShareManager.shotRecyclerView(quizzeRV);
        quizzeAdapter.setStudent(student);
        quizzeAdapter.setTeacher(teacher);

        //绘制二维码
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_share_paper);
        Canvas canvas = new Canvas(bitmap);
        int padding = 10;
        // The QR image is centred horizontally, 10 px above the bottom. For a 1080×3000 capture
        // and a 300×300 QR this gives x = (1080-300)/2 = 390 and top = 3000-300-10 = 2690.
        int top = bitmap.getHeight() - bmp.getHeight() - padding;
        canvas.drawBitmap(bmp, (bitmap.getWidth() - bmp.getWidth()) / 2, top, new Paint());
        canvas.save();
        return bitmap;
    }

    public void storeCapturePic(Bitmap capturePic) {
        // The file name is the capture directory plus the current milliseconds, so each call
        // writes a new file.
        String picName = SDCardUtil.getCaptureDir() + System.currentTimeMillis() + ".png";
        File file = new File(picName);
        // Creates the parent directories when the file is absent, before the stream opens.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        SLog.d(TAG, "picPath: " + picName);
        try (FileOutputStream fout = new FileOutputStream(picName)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            capturePic.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGrade(int grade, String comment) {

        HashMap<String, String> props = new HashMap<>();
        props.put("to_user_id", otherId);
        props.put("paper_id", mQuizee.getId());
        props.put("score", String.valueOf(grade));
        // A grade below 60 fails and anything else passes: 59 gives status 2 and the not_pass
        // event, 60 gives status 1 and the pass event.
        if (grade < 60) {
            mQuizee.setStatus(2);
            ThrdStatisticsAPI.submitLog("ev_mark_paper_not_pass", props);
        } else {
            mQuizee.setStatus(1);
            ThrdStatisticsAPI.submitLog("ev_mark_paper_pass", props);
        }
        mQuizee.setScore(grade);
        mQuizee.setComment(comment);
        // The list shows the new score and comment before the server replies in onQuizzeUpdated.
        quizzeAdapter.notifyDataSetChanged();
        mPresenter.updateQuizze(mId, mQuizee.getStatus(), grade, comment);
    }
}
