/*
 * Loads the current user's transcript through GetTranscriptUseCase and fills the bound labels with
 * profile details, exam counts, rates, scores and an award paragraph. initView switches capture
 * off, and it is switched back on only after a non-null transcript has been applied. getCapture
 * screenshots the whole scroll view on a white background and draws a QR image centred along its
 * bottom edge.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetTranscriptUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Transcript;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ImageUtils;

public class TranscriptFragment extends BaseLoadFragment {
    private static final String TAG = TranscriptFragment.class.getSimpleName();
    /**
     * These view fields are assigned by TranscriptFragment_ViewBinding and become null again when
     * it unbinds.
     */
    ScrollView mScrollView;
    LinearLayout mContent;
    TextView nameLabel;
    TextView departmentLabel;
    TextView schoolLabel;
    TextView enrollLabel;
    TextView name;
    TextView department;
    TextView school;
    TextView enroll;
    TextView mAwardsInfo;
    TextView mAwardsTitle;
    TextView examCount;
    TextView examPassedCount;
    TextView examPassedRate;
    TextView examAvgScore;
    TextView markingCount;
    TextView passedCount;
    TextView passedRate;
    TextView avgScore;
    TextView signature;
    ImageView avatar;


    public static TranscriptFragment newInstance() {
        return new TranscriptFragment();
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // Stays disabled until onTranscriptGeted has filled the views.
        setCanCapture(false);
        getTranscript();
    }

    @Override
    public Bitmap getCapture() {
        // The height of decode is passed to shotScrollView and then used to place the image, so
        // both steps must use this same bitmap.
        Bitmap decode = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_share_paper);

        // Turned white only for the shot so the image gets a white background; the grey is
        // restored right after.
        mScrollView.setBackgroundColor(Color.WHITE);
        Bitmap resultBitmap = ShareManager.shotScrollView(mScrollView, decode.getHeight());
        mScrollView.setBackgroundColor(Color.parseColor("#eeeeee"));
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        //底部居中位置
        int topLeftHeight = resultBitmap.getHeight() - decode.getHeight();
        // The x offset centres the image; for example, (1080 - 300) / 2 = 390.
        canvas.drawBitmap(decode, (resultBitmap.getWidth() - decode.getWidth()) / 2, topLeftHeight, paint);
        canvas.save();
        return resultBitmap;
    }


    /**
     * Shows the loading dialog before the request and hides it in both callbacks. On error only a
     * toast appears and capture stays disabled.
     */
    private void getTranscript() {
        showLoadingDialog();
        GetTranscriptUseCase getTranscriptUseCase = new GetTranscriptUseCase(new UserRepo());
        getTranscriptUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<Transcript>() {
            @Override
            public void onSuccess(Transcript response) {
                // Views are filled before the dialog is hidden.
                onTranscriptGeted(response);
                hideLoadingDialog();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void onTranscriptGeted(Transcript resp) {
        // A null response returns early, so capture stays disabled; the caller still hides the
        // dialog.
        if (resp == null) {
            return;
        }
        setUserInfo(resp);
        if (!TextUtils.isEmpty(resp.avatar)) {
            ImageUtils.load(getContext(), avatar, resp.avatar);
        }
        // Concatenating with "" turns each value into a String, so setText gets text. The two rate
        // fields are passed as they come.
        examCount.setText("" + resp.exam_count);
        examAvgScore.setText("" + resp.exam_avg_score);
        examPassedCount.setText("" + resp.exam_passed_count);
        examPassedRate.setText(resp.exam_passed_rate);
        passedCount.setText(resp.passed_count + "");
        passedRate.setText(resp.passed_rate);
        avgScore.setText(resp.avg_score + "");
        markingCount.setText("" + resp.marking_count);
        setAwardsInfo(resp);
        // Enabled last, after every label and the awards text are set.
        setCanCapture(true);
    }

    private void setUserInfo(Transcript resp) {
        // Each label and value is made bold through fake bold on its paint rather than through a
        // typeface.
        nameLabel.getPaint().setFakeBoldText(true); // 加粗
        nameLabel.setText("用户名：");
        name.getPaint().setFakeBoldText(true); // 加粗
        name.setText(resp.nickname);

        // The middle character is drawn transparent, so it keeps its width as a blank. This lets
        // these labels line up with the three-character "用户名：" above.
        SpannableString ss = new SpannableString("学空校：");
        ss.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        schoolLabel.getPaint().setFakeBoldText(true); // 加粗
        schoolLabel.append(ss);
        school.getPaint().setFakeBoldText(true); // 加粗
        school.setText(resp.school);

        ss = new SpannableString("院空系：");
        ss.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        departmentLabel.getPaint().setFakeBoldText(true); // 加粗
        departmentLabel.append(ss);
        department.getPaint().setFakeBoldText(true); // 加粗
        department.setText(resp.department);

        ss = new SpannableString("年空级：");
        ss.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        enrollLabel.getPaint().setFakeBoldText(true); // 加粗
        enrollLabel.append(ss);
        enroll.getPaint().setFakeBoldText(true); // 加粗
        // Adds the 级 suffix to the enroll value; for example, 2018 becomes "2018级".
        enroll.setText(resp.enroll + "级");
    }

    private void setAwardsInfo(Transcript resp) {
        mAwardsTitle.getPaint().setFakeBoldText(true); // 加粗
        mAwardsTitle.setText(resp.nickname + "同学：");
        mAwardsInfo.getPaint().setFakeBoldText(true); // 加粗

        // The first two characters are placeholders that the span below makes transparent, so they
        // act as a two-character indent. The counts and ranking are inserted straight from resp.
        SpannableString span = new SpannableString("缩进在用心答题，走心交友的方针指导下，" +
                "截止到现在，你已经参加了" + resp.exam_count +
                "场考试，其中，通过了" + resp.exam_passed_count + "次，挂科了" +
                resp.exam_failed_count + "次，排名" + resp.ranking + "%，特发此状，以资鼓励。\n");
        // The range 0 to 2 covers exactly those two leading characters.
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
        mAwardsInfo.append(span);

        signature.getPaint().setFakeBoldText(true); // 加粗
        signature.setText("Summer大学");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transcript;
    }
}
