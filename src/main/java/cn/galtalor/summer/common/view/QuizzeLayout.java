/*
 * Shows one quiz item: a numbered heading, the question body, and the answer if one is set. The
 * caller sets index, question and an optional answer, then calls refresh, which needs a non-null
 * question. The question shows as text, a voice row or a video thumbnail, and the answer as voice,
 * video, read-only radio options or text. Voice durations missing from a model are fetched through
 * the shared MediaPlayUtil instance and stored back on that model. Tapping a voice row plays it
 * with an animation, and tapping a video row opens the player activity.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import java.util.List;

public class QuizzeLayout extends RelativeLayout implements View.OnClickListener {

    TextView seqTV;
    TextView titleTV;
    TextView answerContentTV;
    RadioGroup optionRG;

    View voiceTitileLL;
    TextView voiceTitleLenTV;
    View videoTitleLL;
    ImageView videoTitleIV;

    View voiceAnswerLL;
    TextView voiceAnswerLenTV;
    View videoAnswerLL;
    ImageView videoAnswerIV;

    private int index;
    private Question question;
    /**
     * Starts false; disableChildClicked sets it to true and nothing here sets it back.
     */
    private boolean disableChildClicked = false;
    private Answer answer;

    public QuizzeLayout(Context context) {
        this(context, null);
    }

    public QuizzeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuizzeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_quizze, this, true);

        seqTV = (TextView) findViewById(R.id.quizze_seq_tv);
        titleTV = (TextView) findViewById(R.id.quizze_question_title_tv);
        answerContentTV = (TextView) findViewById(R.id.quizze_answer_content_tv);
        optionRG = (RadioGroup) findViewById(R.id.quizze_option_rg);
        voiceTitileLL = findViewById(R.id.voice_title_ll);
        voiceTitleLenTV = (TextView) findViewById(R.id.voice_title_len_tv);
        videoTitleLL = findViewById(R.id.video_title_ll);
        videoTitleIV = (ImageView) findViewById(R.id.video_title_iv);

        voiceAnswerLL = findViewById(R.id.voice_answer_ll);
        voiceAnswerLenTV = (TextView) findViewById(R.id.voice_answer_len_tv);
        videoAnswerLL = findViewById(R.id.video_answer_ll);
        videoAnswerIV = (ImageView) findViewById(R.id.video_answer_iv);

        // All four rows share this view as their listener, and onClick tells them apart by id.
        voiceTitileLL.setOnClickListener(this);
        voiceAnswerLL.setOnClickListener(this);
        videoTitleLL.setOnClickListener(this);
        videoAnswerLL.setOnClickListener(this);
    }

    public void refresh() {
        // index is printed as given and is not range-checked.
        seqTV.setText("第" + index + "题：");

        // The cast needs the layout to place seqTV inside a LinearLayout. Gravity defaults to
        // CENTER here and changes to TOP only for the text title below.
        LinearLayout.LayoutParams seqTVLayoutParams = (LinearLayout.LayoutParams) seqTV.getLayoutParams();
        seqTVLayoutParams.gravity = Gravity.CENTER;

        // Every title view is hidden first, so a reused layout never keeps a row from an earlier
        // question.
        titleTV.setVisibility(GONE);
        voiceTitileLL.setVisibility(GONE);
        videoTitleLL.setVisibility(GONE);
        // Content type 2 selects the voice row, 3 the video row, and any other value the text
        // title.
        if (question.getContent_type() == 2) {
            voiceTitileLL.setVisibility(VISIBLE);
            if (question.voice_len <= 0) {
                // The callback may arrive after setQuestion has replaced the question. The
                // duration is still cached on q, but the label changes only if q is still the
                // current question.
                final Question q = question;
                MediaPlayUtil.getInstance().getAudioInfo(q.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                    @Override
                    public void onAudioInfo(MediaInfo info) {
                        q.voice_len = MediaPlayUtil.parseDurationSeconds(info);
                        if (q == question) {
                            refreshQuestionVoiceTV();
                        }
                    }
                });
            } else {
                refreshQuestionVoiceTV();
            }

        } else if (question.getContent_type() == 3) {
            videoTitleLL.setVisibility(VISIBLE);
            // The thumbnail is loaded from the content URL with a query suffix appended.
            ImageUtils.load(getContext(), videoTitleIV, question.getContent_url() + "?vframe/jpg/offset/0");
        }else{
            titleTV.setVisibility(VISIBLE);
            seqTVLayoutParams.gravity = Gravity.TOP;
            titleTV.setText(question.getContent());
        }

        // Setting the params back makes the gravity change take effect.
        seqTV.setLayoutParams(seqTVLayoutParams);

        // With a null answer, all four answer views stay hidden.
        answerContentTV.setVisibility(GONE);
        optionRG.setVisibility(GONE);
        voiceAnswerLL.setVisibility(GONE);
        videoAnswerLL.setVisibility(GONE);

        if (answer != null) {
            setAnswerLayout();
        }

    }

    /**
     * The branch depends on the question's question_type and not the answer's. Each branch reads
     * answer, so the caller must ensure answer is non-null, as refresh does.
     */
    private void setAnswerLayout() {
        // a is captured so a late duration callback can check that the answer was not swapped
        // meanwhile.
        final Answer a = answer;
        if (question.getQuestion_type() == 3) {//语音回答
            voiceAnswerLL.setVisibility(VISIBLE);
            if (answer.voice_len <= 0) {
                MediaPlayUtil.getInstance().getAudioInfo(a.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                    @Override
                    public void onAudioInfo(MediaInfo info) {
                        a.voice_len = MediaPlayUtil.parseDurationSeconds(info);
                        if (a == answer) {
                            refreshAnswerVoiceTV();
                        }
                    }
                });
            } else {
                refreshAnswerVoiceTV();
            }
        } else if (question.getQuestion_type() == 4) {// 视频回答
            videoAnswerLL.setVisibility(VISIBLE);
            ImageUtils.load(getContext(), videoAnswerIV, answer.getContent_url() + "?vframe/jpg/offset/0");
        } else if (question.getQuestion_type() == 2) { // 选项回答
            optionRG.setVisibility(VISIBLE);
            List<String> options = question.getOptions();
            int size = options.size();
            // The child count is read before the loop adds any buttons. Removal of leftover
            // buttons below uses this value.
            int childCount = optionRG.getChildCount();
            // Existing radio buttons are reused by position, and missing ones are inflated. For
            // example, with 2 children and 4 options, buttons 0 and 1 are reused and 2 and 3 are
            // inflated. A later bind with 3 options then removes the one button at index 3.
            for (int i = 0; i < size; i++) {
                View childAt = optionRG.getChildAt(i);
                RadioButton radioButton;
                if (childAt != null) {
                    radioButton = (RadioButton) childAt;
                } else {
                    radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.quizze_option_radio_button, optionRG, false);
                    optionRG.addView(radioButton);
                }
                radioButton.setText(options.get(i));

                // Only the button whose position equals option_index is checked. An index outside
                // the list leaves none checked.
                if (answer.getOption_index() == i) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                // Buttons are disabled, so the options are read-only.
                radioButton.setEnabled(false);
            }
            if (childCount > size) {
                optionRG.removeViews(size, childCount - size);
            }
        } else { //文字回答
            // Content type 1 shows the text. Any other value is treated as a voice answer.
            if (answer.getContent_type() == 1) {
                answerContentTV.setVisibility(VISIBLE);
                answerContentTV.setText(answer.getContent());
            } else {// 语音回答
                voiceAnswerLL.setVisibility(VISIBLE);
                if (answer.voice_len <= 0) {
                    MediaPlayUtil.getInstance().getAudioInfo(a.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                        @Override
                        public void onAudioInfo(MediaInfo info) {
                            a.voice_len = MediaPlayUtil.parseDurationSeconds(info);
                            if (a == answer) {
                                refreshAnswerVoiceTV();
                            }
                        }
                    });
                } else {
                    refreshAnswerVoiceTV();
                }
            }
        }
    }

    private void refreshQuestionVoiceTV() {
        // Shows voice_len seconds followed by a double-prime mark.
        voiceTitleLenTV.setText(question.voice_len + "″");
    }

    private void refreshAnswerVoiceTV() {
        // Skips the update when no answer is set.
        if (answer != null) {
            voiceAnswerLenTV.setText(answer.voice_len + "″");
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * One-way switch: after this call, onInterceptTouchEvent blocks all touches to the child rows
     * for the life of the view.
     */
    public void disableChildClicked() {
        disableChildClicked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableChildClicked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        // Each video row opens the player only when its URL is non-empty. Each voice row first
        // stops the other row's animation, so only one label animates.
        switch (view.getId()) {
            case R.id.video_answer_ll:
                if (!TextUtils.isEmpty(answer.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), answer.getContent_url());
                }
                break;
            case R.id.video_title_ll:
                if (!TextUtils.isEmpty(question.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), question.getContent_url());
                }
                break;
            case R.id.voice_answer_ll:
                voiceTitleLenTV.clearAnimation();
                playAudio(answer.getContent_url(), voiceAnswerLenTV);
                break;
            case R.id.voice_title_ll:
                voiceAnswerLenTV.clearAnimation();
                playAudio(question.getContent_url(), voiceTitleLenTV);
                break;
        }
    }

    /**
     * A new animation is loaded on every call. Both listeners on the shared MediaPlayUtil instance
     * are replaced each time, so completion or error cancels only the latest animation.
     */
    private void playAudio(String url, TextView lenTV) {
        final Animation receiverVoiceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
        // The animation starts before playback is requested, so it also runs while the audio
        // loads.
        lenTV.startAnimation(receiverVoiceAnimation);
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                receiverVoiceAnimation.cancel();
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
            @Override
            public void onError() {
                // Shows an error toast and stops the animation when playback fails.
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                receiverVoiceAnimation.cancel();
            }
        });
        MediaPlayUtil.getInstance().play(url, null);
    }
}
