/*
 * Shows one quick-exam question and collects the user's answer to it as a choice, typed text, a
 * held-down voice recording or a video added through a listener. A caller passes in a Question and
 * usually an Answer, may switch on history mode, and then calls refresh(), which picks the title
 * view from the question's content type and the answer widgets from its question type. After that,
 * option clicks, text edits, delete buttons and the recording touch listener write straight into
 * the same Answer object that getAnswer() returns. Title and answer playback share one animation
 * and one playId/audioUrl pair, which notifyState() checks against player events. A finished
 * recording is handed to the PaperRecordListener.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class QuickExamQuestionLayout extends LinearLayout {

    /**
     * The question on display. refresh() does nothing while it is null, but the click and touch
     * handlers read it directly, so it must be set before the user can touch the view.
     */
    Question mQuestion;
    /**
     * Starts as an empty Answer so handlers always have an object to write into. setAnswer() swaps
     * in the caller's object, and every later change is made in place on that object.
     */
    Answer mAnswer = new Answer();

    TextView titleTV;
    ImageView optionIV;

    /**
     * Holds the four option slots. refresh() shows it only for choice questions.
     */
    View optionsRL;
    /**
     * refresh() shows it for every question type except choice, and hides it again in history
     * mode.
     */
    ImageView examEmojiIV;

    View optionA;
    View optionB;
    View optionC;
    View optionD;

    TextView optionATV;
    TextView optionBTV;
    TextView optionCTV;
    TextView optionDTV;
    TextView optionAContentTV;
    TextView optionBContentTV;
    TextView optionCContentTV;
    TextView optionDContentTV;

    // audio answer ui
    View answerFL;
    /**
     * One button with two jobs: press and hold to record a voice answer, or tap to add a video
     * answer. VoiceTouchListener branches on the question type to tell which job applies.
     */
    View voiceAnswerLL;
    TextView voiceAnswerLenTV;
    TextView voiceTitleLenTV;
    /**
     * Its visibility works as a mode flag. Visible means the prompt or the recording state is
     * showing. Gone means a recorded answer is showing, and a tap then plays it instead of
     * recording.
     */
    TextView voiceAnswerTV;
    ImageView voiceAnswerDelIV;

    // video and voice title views
    View videoTitleLL;
    ImageView videoTitleIV;
    View videoAnswerLL;
    ImageView videoAnswerIV;
    ImageView videoAnswerDelIV;
    View voiceTitleLL;

    /**
     * View id of the option frame that is checked now, or 0 when none is checked. The option click
     * listener compares it with clicked ids.
     */
    private int checkedId;

    /**
     * Once set it is never cleared, because no method resets it to false.
     */
    private boolean disableChildClicked = false;

    /**
     * The one playback animation for both the title audio and the answer audio. Starting either
     * playback replaces it, and the completion and error callbacks cancel whatever animation this
     * field holds when they run.
     */
    private Animation anim;
    /**
     * audioUrl and playId together identify the last playback this view started. notifyState()
     * uses them to pick out its own events.
     */
    private String audioUrl;
    private String playId;
    EditText essayET;
    /**
     * Read-only mode: choices ignore clicks, the editor is disabled, delete icons are hidden and
     * the emoji is removed.
     */
    private boolean isHistory;

    public QuickExamQuestionLayout(Context context) {
        this(context, null);
    }

    public QuickExamQuestionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickExamQuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Only stores the question; call refresh() afterwards to redraw.
     */
    public void setQuestion(Question question) {
        this.mQuestion = question;
    }

    /**
     * The view keeps this reference and changes it in place, so the caller sees the edits through
     * the same object, and getAnswer() returns it.
     */
    public void setAnswer(Answer answer) {
        this.mAnswer = answer;
    }

    public Answer getAnswer() {
        return mAnswer;
    }

    /**
     * Turns on touch interception for good. No child widget gets touches after this.
     */
    public void disableChildClicked() {
        disableChildClicked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout take the whole gesture, so the options, the voice
        // button and the editor never receive it.
        if (disableChildClicked) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Takes player events for this view. It ignores them all until this view has started a
     * playback.
     */
    public void notifyState(MediaPlayEvent event) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // An event that matches both the url and the playId belongs to this view, and only its
        // Error action is acted on, with a toast and a stopped animation. Any other event belongs
        // to some other playback, so this view's animation is cancelled.
        if (event.url != null && event.url.equals(audioUrl) && event.playId.equals(playId)) {
            if (event.action == MediaPlayEvent.Action.Error) {
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                if (anim != null) {
                    anim.cancel();
                }
            }
        } else {
            if (anim != null) {
                anim.cancel();
            }
        }
    }

    private void init() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout. Views are bound and listeners installed once here; refresh() fills in the
        // content later.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_quick_exam_question, this, true);


        answerFL = findViewById(R.id.answer_fl);
        titleTV = findViewById(R.id.paper_title_tv);
        voiceTitleLL = findViewById(R.id.voice_title_ll);
        voiceTitleLenTV = findViewById(R.id.voice_title_len_tv);
        videoTitleLL = findViewById(R.id.video_title_ll);
        videoTitleIV = findViewById(R.id.video_title_iv);

        essayET = findViewById(R.id.paper_essay_et);

        voiceAnswerLL = findViewById(R.id.voice_answer_ll);
        voiceAnswerTV = findViewById(R.id.voice_answer_tv);
        voiceAnswerLenTV = findViewById(R.id.voice_answer_len_tv);
        voiceAnswerDelIV = findViewById(R.id.voice_answer_del_iv);

        videoAnswerLL = findViewById(R.id.video_answer_ll);
        videoAnswerIV = findViewById(R.id.video_answer_iv);
        videoAnswerDelIV = findViewById(R.id.video_answer_del_iv);

        // One listener instance keeps the recorder, timer and permission state for the whole life
        // of this view.
        voiceAnswerLL.setOnTouchListener(new VoiceTouchListener());

        // Plays the question's own audio and animates the length label while it plays.
        voiceTitleLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuestion.voice_len == 0) {
                    ToastUtils.showErrorMsg(getContext(), "等待语音加载..");
                }
                anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
                voiceTitleLenTV.startAnimation(anim);
                // The callbacks are registered on the shared player before play() is called, so
                // the end or failure of this playback cancels the animation.
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        anim.cancel();
                    }
                });
                MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
                    @Override
                    public void onError() {
                        ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                        anim.cancel();
                    }
                });
                // Keeps the returned playId and the url so that notifyState() can tell this
                // playback's events from others.
                playId = MediaPlayUtil.getInstance().play(mQuestion.getContent_url(), null);
                audioUrl = mQuestion.getContent_url();
            }
        });

        // Removes a voice answer by clearing its url, its duration and its local path, so neither
        // playback nor refresh() finds a recording. Then it restores the hold-to-record prompt.
        // content_type stays audio.
        voiceAnswerDelIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceAnswerLenTV.setText("");
                mAnswer.setContent_url(null);
                mAnswer.voice_len = 0;
                mAnswer.setRecordPath(null);
                showAudioAnswerRecord();
            }
        });

        // Removes a video answer by clearing its url and duration, swapping the preview back to
        // the shared button and restyling that button as an add-video prompt.
        videoAnswerDelIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnswer.setContent_url(null);
                mAnswer.voice_len = 0;
                videoAnswerLL.setVisibility(GONE);
                voiceAnswerLL.setVisibility(VISIBLE);
                showVideoAnswerRecord();
            }
        });

        videoTitleLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player only for a video question that has a non-empty URL. Other taps
                // do nothing.
                if (mQuestion != null && mQuestion.getContent_type() == Question.content_type_video && !TextUtils.isEmpty(mQuestion.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), mQuestion.getContent_url());
                }
            }
        });

        videoAnswerLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player only when the answer is typed as video and has a URL.
                if (mAnswer != null && mAnswer.getContent_type() == Answer.content_type_video && !TextUtils.isEmpty(mAnswer.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), mAnswer.getContent_url());
                }
            }
        });

        essayET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit copies the whole current text into the answer. When refresh() calls
                // essayET.setText() with the answer's own content, this also fires and writes the
                // same text back.
                mAnswer.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The option views are only bound here. addOptions() gives them content and click
        // listeners.
        optionsRL = findViewById(R.id.options_rl);
        optionIV = findViewById(R.id.option_iv);
        examEmojiIV = findViewById(R.id.exam_emoji_iv);

        optionA = findViewById(R.id.option_a_fl);
        optionB = findViewById(R.id.option_b_fl);
        optionC = findViewById(R.id.option_c_fl);
        optionD = findViewById(R.id.option_d_fl);

        optionATV = findViewById(R.id.option_a_tv);
        optionBTV = findViewById(R.id.option_b_tv);
        optionCTV = findViewById(R.id.option_c_tv);
        optionDTV = findViewById(R.id.option_d_tv);

        optionAContentTV = findViewById(R.id.option_a_content_tv);
        optionBContentTV = findViewById(R.id.option_b_content_tv);
        optionCContentTV = findViewById(R.id.option_c_content_tv);
        optionDContentTV = findViewById(R.id.option_d_content_tv);
    }

    /**
     * The checked look: highlight text color and checked background. addOptions() sets the same
     * pair directly for a preselected index.
     */
    private void setCheckedState(TextView checkedTV, View checkedBgView) {
        checkedTV.setTextColor(Color.parseColor("#fec43a"));
        checkedBgView.setBackgroundResource(R.drawable.quick_exam_option_checked_bg);
    }

    private void setUncheckedState(TextView checkedTV, View checkedBgView) {
        checkedTV.setTextColor(Color.parseColor("#cccccc"));
        checkedBgView.setBackgroundResource(R.drawable.quick_exam_option_normal_bg);
    }

    /**
     * Handles choice taps. For example, with nothing checked, tapping B checks B and sets
     * option_index 1. Tapping D next unchecks B, checks D and sets index 3. Tapping D again
     * returns early.
     */
    private OnClickListener optionClickedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
                if (isHistory) {
                    return;
                }
                int clickedId = v.getId();
                if (clickedId == checkedId) {
                    return;
                }

                // Resource ids are positive, so 0 means no option has been checked yet and there
                // is nothing to uncheck.
                if (checkedId > 0) {
                    setChecked(checkedId, false);
                }
                setChecked(clickedId, true);

                checkedId = clickedId;
        }
    };

    /**
     * Maps an option frame id to its letter. Only checking writes option_index (A=0 to D=3) and
     * the center image; unchecking just restyles. Unknown ids fall through with no effect.
     */
    private void setChecked(int id, boolean isChecked) {
        switch (id) {
            case R.id.option_a_fl:
                if (isChecked) {
                    setCheckedState(optionATV, optionA);
                    mAnswer.setOption_index(0);
                    optionIV.setImageResource(R.drawable.image_center_a);
                } else {
                    setUncheckedState(optionATV, optionA);
                }
                break;
            case R.id.option_b_fl:
                if (isChecked) {
                    setCheckedState(optionBTV, optionB);
                    mAnswer.setOption_index(1);
                    optionIV.setImageResource(R.drawable.image_center_b);
                } else {
                    setUncheckedState(optionBTV, optionB);
                }
                break;
            case R.id.option_c_fl:
                if (isChecked) {
                    setCheckedState(optionCTV, optionC);
                    mAnswer.setOption_index(2);
                    optionIV.setImageResource(R.drawable.image_center_c);
                } else {
                    setUncheckedState(optionCTV, optionC);
                }
                break;
            case R.id.option_d_fl:
                if (isChecked) {
                    setCheckedState(optionDTV, optionD);
                    mAnswer.setOption_index(3);
                    optionIV.setImageResource(R.drawable.image_center_d);
                } else {
                    setUncheckedState(optionDTV, optionD);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the user's own voice answer. It starts the animation and registers callbacks the same
     * way the title click does, then picks the source.
     */
    private void playAnswerAudio() {
        anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
        voiceAnswerLenTV.startAnimation(anim);
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                anim.cancel();
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
            @Override
            public void onError() {
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                anim.cancel();
            }
        });

        // A local recording path wins when it is set and the file still exists. That lets the
        // answer play before any upload URL is known.
        if (!TextUtils.isEmpty(mAnswer.getRecordPath()) && new File(mAnswer.getRecordPath()).exists()) {
            playId = MediaPlayUtil.getInstance().play(mAnswer.getRecordPath(), null);
            audioUrl = mAnswer.getRecordPath();
            return;
        }
        // Otherwise it falls back to the uploaded URL. When neither exists, nothing is played.
        if (!TextUtils.isEmpty(mAnswer.getContent_url())) {
            playId = MediaPlayUtil.getInstance().play(mAnswer.getContent_url(), null);
            audioUrl = mAnswer.getContent_url();
        }
    }

    /**
     * Must run before refresh(), because refresh() and the show methods read isHistory. Only the
     * true case changes views: the editor is disabled and 15dp of bottom padding is added to the
     * answer area.
     */
    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        if (this.isHistory) {
            essayET.setEnabled(false);
            answerFL.setPadding(0, 0, 0, UnitUtils.dip2px(15.0F));
        }
    }

    /**
     * Rebuilds the view from mQuestion and mAnswer, and does nothing while mQuestion is null.
     * Question content_type_audio is voice, content_type_video is video, anything else is text.
     * question_type_voice asks for a voice answer, question_type_video for video,
     * question_type_choice for a choice, anything else for text.
     */
    public void refresh() {
        if (mQuestion != null) {
            if (mQuestion.getContent_type() == Question.content_type_audio) {
                titleTV.setVisibility(GONE);
                voiceTitleLL.setVisibility(VISIBLE);
                videoTitleLL.setVisibility(GONE);
                // A duration of 0 or less means it is still unknown, so it is fetched
                // asynchronously. The callback stores it on the captured question object. It
                // updates the label only if that object is still mQuestion, because refresh() may
                // have moved to another question in the meantime.
                if (this.mQuestion.voice_len <= 0) {
                    final Question question = mQuestion;
                    MediaPlayUtil.getInstance().getAudioInfo(question.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                        @Override
                        public void onAudioInfo(MediaInfo mediaInfo) {
                            question.voice_len = MediaPlayUtil.parseDurationSeconds(mediaInfo);
                            if (question == mQuestion) {
                                // The label is the whole seconds followed by a double-prime mark,
                                // for example 12″.
                                voiceTitleLenTV.setText(question.voice_len + "\u2033");
                            }
                        }
                    });
                } else {
                    voiceTitleLenTV.setText(mQuestion.voice_len + "\u2033");
                }
            } else if (mQuestion.getContent_type() == Question.content_type_video) {
                titleTV.setVisibility(GONE);
                voiceTitleLL.setVisibility(GONE);
                videoTitleLL.setVisibility(VISIBLE);

                // The query string appended to the video URL asks for a jpg frame at offset 0,
                // which is loaded as the thumbnail.
                ImageUtils.load(getContext(), videoTitleIV, mQuestion.getContent_url() + "?vframe/jpg/offset/0");
            } else {
                titleTV.setVisibility(View.VISIBLE);
                voiceTitleLL.setVisibility(GONE);
                videoTitleLL.setVisibility(GONE);
                titleTV.setText(mQuestion.getContent());
            }
            // Every answer widget is hidden first so that nothing from a previously shown question
            // stays visible. The branch below then shows only what its type needs.
            examEmojiIV.setVisibility(View.VISIBLE);
            videoAnswerLL.setVisibility(GONE);
            voiceAnswerLL.setVisibility(GONE);
            optionsRL.setVisibility(GONE);
            essayET.setVisibility(View.GONE);
            // The answer content_type is set to match the question: content_type_audio for voice,
            // content_type_video for video, content_type_text for a choice.
            if (this.mQuestion.getQuestion_type() == Question.question_type_voice) {
                mAnswer.setContent_type(Answer.content_type_audio);
                voiceAnswerLL.setVisibility(View.VISIBLE);
                // With no uploaded url the idle record prompt shows; once a url exists the
                // recorded answer shows instead.
                if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                    showAudioAnswerRecord();
                } else {
                    showAudioAnswer();
                }
            } else if (this.mQuestion.getQuestion_type() == Question.question_type_video) {
                mAnswer.setContent_type(Answer.content_type_video);
                // A video answer starts from the shared button. showVideoAnswerRecord() restyles
                // it, or showVideoAnswer() swaps it for a preview when a URL exists.
                voiceAnswerLL.setVisibility(View.VISIBLE); // 复用变量
                if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                    showVideoAnswerRecord();
                } else {
                    showVideoAnswer();
                }
            } else if (this.mQuestion.getQuestion_type() == Question.question_type_choice) {
                optionsRL.setVisibility(View.VISIBLE);
                mAnswer.setContent_type(Answer.content_type_text);
                examEmojiIV.setVisibility(View.GONE);
                // Choices render from the question's option list. The selection is stored as
                // option_index on a text-typed answer.
                addOptions();
            } else {
                // For text questions, an answer that already carries a content_url is shown as a
                // voice answer instead of the editor. This branch does not change content_type.
                if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                    essayET.setVisibility(View.VISIBLE);
                    voiceAnswerLL.setVisibility(View.GONE);
                    essayET.setText(mAnswer.getContent());
                } else {
                    essayET.setVisibility(View.GONE);
                    voiceAnswerLL.setVisibility(View.VISIBLE);
                    showAudioAnswer();
                }
                // 文字

            }
            // History mode hides the emoji after the branch has run, whatever the question type.
            if (isHistory) {
                examEmojiIV.setVisibility(GONE);
            }
        }
    }

    /**
     * Recording look while the button is held: white label and icon on the filled background, with
     * the length and delete icon hidden.
     */
    private void showAudioRecording() {
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);
        voiceAnswerLenTV.setVisibility(View.GONE);
        voiceAnswerDelIV.setVisibility(View.GONE);
        voiceAnswerTV.setVisibility(View.VISIBLE);
        voiceAnswerTV.setText("正在录音");
        voiceAnswerTV.setTextColor(Color.parseColor("#ffffff"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_white, 0, 0, 0);
    }

    /**
     * Restyles the shared button as a video prompt with gray text, gray icon and a light
     * background. The tap itself is handled by ACTION_UP in the touch listener.
     */
    private void showVideoAnswerRecord() {
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceAnswerTV.setText("发视频回答Ta");
        voiceAnswerTV.setTextColor(Color.parseColor("#666666"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_gray, 0, 0, 0);
    }

    /**
     * Replaces the shared button with the video preview. In history mode the delete icon is made
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    private void showVideoAnswer() {
        videoAnswerLL.setVisibility(View.VISIBLE);
        voiceAnswerLL.setVisibility(View.GONE);

        if (isHistory) {
            videoAnswerDelIV.setVisibility(INVISIBLE);
        } else {
            videoAnswerDelIV.setVisibility(View.VISIBLE);
        }
        ImageUtils.load(getContext(), videoAnswerIV, mAnswer.getContent_url() + "?vframe/jpg/offset/0");
    }

    /**
     * Idle voice prompt. Making voiceAnswerTV visible switches the touch listener back to
     * record-on-press.
     */
    private void showAudioAnswerRecord() {
        voiceAnswerLenTV.setVisibility(View.GONE);
        voiceAnswerDelIV.setVisibility(View.GONE);
        voiceAnswerTV.setVisibility(View.VISIBLE);
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceAnswerTV.setText("按住语音回答Ta");
        voiceAnswerTV.setTextColor(Color.parseColor("#666666"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_gray, 0, 0, 0);
    }

    /**
     * Shows a recorded voice answer and marks the answer as voice (content_type_audio). Until a URL
     * exists, the length reads as uploading, which is the state right after a local recording.
     */
    private void showAudioAnswer() {
        voiceAnswerLenTV.setVisibility(View.VISIBLE);
        // In history mode INVISIBLE hides the delete icon but keeps its space.
        if (isHistory) {
            voiceAnswerDelIV.setVisibility(INVISIBLE);
        } else {
            voiceAnswerDelIV.setVisibility(View.VISIBLE);
        }
        voiceAnswerTV.setVisibility(View.GONE);
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);

        mAnswer.setContent_type(Answer.content_type_audio);


        if (!TextUtils.isEmpty(mAnswer.getContent_url())) {
            // A voice_len of 0 means the duration is unknown. It is fetched from the url, stored
            // on mAnswer and then shown.
            if (mAnswer.voice_len == 0) {
                MediaPlayUtil.getInstance().getAudioInfo(mAnswer.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                    @Override
                    public void onAudioInfo(MediaInfo mediaInfo) {
                        mAnswer.voice_len = MediaPlayUtil.parseDurationSeconds(mediaInfo);
                        voiceAnswerLenTV.setText(mAnswer.voice_len + "\u2033");
                    }
                });
            } else {
                voiceAnswerLenTV.setText(mAnswer.voice_len + "\u2033");
            }
        } else {
            voiceAnswerLenTV.setText("正在上传...");
        }

    }


    /**
     * Blanks all four slots: hidden text, empty background, no click listener and no elevation.
     * INVISIBLE keeps each slot's position, so slots past the option count stay as inert gaps.
     */
    private void resetOptions() {
        optionATV.setVisibility(View.INVISIBLE);
        optionAContentTV.setVisibility(View.INVISIBLE);
        optionA.setBackgroundResource(R.drawable.quick_exam_option_none_bg);
        optionA.setOnClickListener(null);
        optionA.setElevation(0);

        optionBTV.setVisibility(View.INVISIBLE);
        optionBContentTV.setVisibility(View.INVISIBLE);
        optionB.setBackgroundResource(R.drawable.quick_exam_option_none_bg);
        optionB.setOnClickListener(null);
        optionB.setElevation(0);

        optionCTV.setVisibility(View.INVISIBLE);
        optionCContentTV.setVisibility(View.INVISIBLE);
        optionC.setBackgroundResource(R.drawable.quick_exam_option_none_bg);
        optionC.setOnClickListener(null);
        optionC.setElevation(0);

        optionDTV.setVisibility(View.INVISIBLE);
        optionDContentTV.setVisibility(View.INVISIBLE);
        optionD.setBackgroundResource(R.drawable.quick_exam_option_none_bg);
        optionD.setOnClickListener(null);
        optionD.setElevation(0);
    }

    /**
     * Fills the slots from mQuestion.getOptions(), which must not be null. For example, a list of
     * size 2 makes A and B visible, clickable and raised by 4dp, while C and D stay as
     * resetOptions() left them.
     */
    private void addOptions() {
        resetOptions();
        optionIV.setElevation(UnitUtils.dip2px(5.0F));
        List<String> options = mQuestion.getOptions();

        int optionsSize = options.size();
        if (optionsSize >= 1) {
            optionATV.setVisibility(View.VISIBLE);
            optionATV.setTextColor(Color.parseColor("#cccccc"));
            optionAContentTV.setVisibility(View.VISIBLE);
            optionAContentTV.setText(options.get(0));
            optionA.setBackgroundResource(R.drawable.quick_exam_option_normal_bg);
            optionA.setOnClickListener(optionClickedListener);
            optionA.setElevation(UnitUtils.dip2px(4.0F));

        }

        if (optionsSize >= 2) {
            optionBTV.setVisibility(View.VISIBLE);
            optionBTV.setTextColor(Color.parseColor("#cccccc"));
            optionBContentTV.setVisibility(View.VISIBLE);
            optionBContentTV.setText(options.get(1));
            optionB.setBackgroundResource(R.drawable.quick_exam_option_normal_bg);
            optionB.setOnClickListener(optionClickedListener);
            optionB.setElevation(UnitUtils.dip2px(4.0F));
        }

        if (optionsSize >= 3) {
            optionCTV.setVisibility(View.VISIBLE);
            optionCTV.setTextColor(Color.parseColor("#cccccc"));
            optionCContentTV.setVisibility(View.VISIBLE);
            optionCContentTV.setText(options.get(2));
            optionC.setBackgroundResource(R.drawable.quick_exam_option_normal_bg);
            optionC.setOnClickListener(optionClickedListener);
            optionC.setElevation(UnitUtils.dip2px(4.0F));
        }

        if (optionsSize >= 4) {
            optionDTV.setVisibility(View.VISIBLE);
            optionDTV.setTextColor(Color.parseColor("#cccccc"));
            optionDContentTV.setVisibility(View.VISIBLE);
            optionDContentTV.setText(options.get(3));
            optionD.setBackgroundResource(R.drawable.quick_exam_option_normal_bg);
            optionD.setOnClickListener(optionClickedListener);
            optionD.setElevation(UnitUtils.dip2px(4.0F));
        }

        // The preselected highlight comes from mQuestion.answer, which must not be null. For
        // example, index 2 gives slot C the checked background and color and the C center image.
        // Any value outside 0 to 3 shows the default center image.
        int answerIndex = mQuestion.answer.getOption_index();
        if (answerIndex == 0) {
            optionIV.setImageResource(R.drawable.image_center_a);
            optionA.setBackgroundResource(R.drawable.quick_exam_option_checked_bg);
            optionATV.setTextColor(Color.parseColor("#fec43a"));
        } else if (answerIndex == 1) {
            optionIV.setImageResource(R.drawable.image_center_b);
            optionB.setBackgroundResource(R.drawable.quick_exam_option_checked_bg);
            optionBTV.setTextColor(Color.parseColor("#fec43a"));
        } else if (answerIndex == 2) {
            optionIV.setImageResource(R.drawable.image_center_c);
            optionC.setBackgroundResource(R.drawable.quick_exam_option_checked_bg);
            optionCTV.setTextColor(Color.parseColor("#fec43a"));
        } else if (answerIndex == 3) {
            optionIV.setImageResource(R.drawable.image_center_d);
            optionD.setBackgroundResource(R.drawable.quick_exam_option_checked_bg);
            optionDTV.setTextColor(Color.parseColor("#fec43a"));
        } else {
            optionIV.setImageResource(R.drawable.image_center_default);
        }
    }

    /**
     * Hold-to-record state machine: ACTION_DOWN starts recording once permission is held,
     * ACTION_UP stops and reports it or plays an existing answer, and ACTION_CANCEL drops it. A
     * one-second ticker enforces the length limit.
     */
    class VoiceTouchListener implements OnTouchListener {
        /**
         * Set only after the recorder has started, so durations leave out setup time.
         */
        private long mStartTime;

        private MediaRecorder mMediaRecorder;
        private String audio_dir;
        private String recordPath;
        /**
         * Whole seconds recorded, set either on release or by the ticker. stopRecord() reads it to
         * decide between too short and recorded.
         */
        private int mTime;
        private Handler mHandler = new Handler();
        /**
         * True once the ticker has stopped the recording itself, so the release does not stop it a
         * second time.
         */
        private boolean isStop = false;
        /**
         * Marks the current recording as dropped, either by a cancelled gesture or because it was
         * too short.
         */
        private boolean isCanceled = false;
        /**
         * Runs every 1000 ms after recording starts. The first tick that measures more than 119
         * whole seconds, meaning about 120 s, stops the recording, keeps it and shows a too-long
         * toast. Earlier ticks just post the next tick.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int second = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                if (second > 119) {
                    isStop = true;
                    mTime = second;
                    stopRecord();
                    ToastUtils.showErrorMsg(getContext(), "录音时间太长");
                } else {
                    isStop = false;

                    mHandler.postDelayed(runnable, 1000);
                }
            }
        };
        /**
         * Gates the handling of ACTION_UP and ACTION_CANCEL. It becomes true only when the check
         * on press finds the permissions or the runtime request grants them.
         */
        private boolean hasPermission = false;

        public VoiceTouchListener() {
            // The directory is looked up once, and each recording gets a new file inside it.
            audio_dir = SDCardUtil.getAudioDir();
        }

        private void processTouchDownReal() {
            showAudioRecording();
            isCanceled = false;
            isStop = false;
            // The file name is the directory plus the current time in milliseconds, with no
            // extension. Each press writes a new file.
            recordPath = audio_dir + System.currentTimeMillis();
            FileUtils.mkdirs(recordPath);
            // An existing recorder is reset for reuse instead of being created again.
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
            } else {
                mMediaRecorder = new MediaRecorder();
            }
            // MediaRecorder needs the source before the output format, and the format before the
            // encoder. The result is 16 kHz mono AAC in an MPEG-4 container written to recordPath.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioSamplingRate(16000);
            mMediaRecorder.setAudioChannels(1);
            mMediaRecorder.setOutputFile(recordPath);
            try {
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                // The start time is taken after start(), so the timer and the duration measure
                // actual recording. If prepare() or start() throws, no timer is
                // posted.
                mStartTime = System.currentTimeMillis();
                mHandler.postDelayed(runnable, 1000);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                // If prepare or start fails, the recorder is dropped, a new one is built on the
                // next press, and the idle prompt comes back.
                mMediaRecorder.release();
                mMediaRecorder = null;
                showAudioAnswerRecord();
            }
        }

        /**
         * When the microphone and storage permissions are already held, recording starts on this
         * same press. Otherwise an explanation is shown first and then the permissions are
         * requested. Granting only sets hasPermission, so recording begins on a later press.
         */
        private void checkPermission() {
            if (AndPermission.hasPermissions(getContext(), SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))) {
                hasPermission = true;
                processTouchDownReal();
            } else {
                hasPermission = false;
                AppUtils.showRequestPermissionTip(getContext(),
                        "接下来，我们会请求麦克风和存储权限，用于保存和发送录音",
                        SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE), () -> {
                            AndPermission.with(getContext())
                                    .runtime()
                                    .permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            hasPermission = true;
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            // Only a permanent denial shows a dialog, whose
                                            // positive button opens the app's permission settings.
                                            // A plain denial just returns.
                                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), data)) {
                                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                                        .setMessage("需要麦克风和存储权限，才能正常使用该功能")
                                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                AndPermission.with(getContext())
                                                                        .runtime()
                                                                        .setting()
                                                                        .start(1023);
                                                            }
                                                        })
                                                        .setNegativeButton("不要", null)
                                                        .create()
                                                        .show();
                                            }
                                        }
                                    })
                                    .start();
                        });
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Always returns false, so the event goes on to the view's normal handling as well.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records only while the prompt is showing and the question does not want a
                    // video.
                    if (voiceAnswerTV.getVisibility() == VISIBLE && mQuestion.getQuestion_type() != Question.question_type_video) {
                        checkPermission();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // When the question asks for a video answer, releasing the button only asks
                    // the listener to add a video. No audio is recorded.
                    if (mQuestion.getQuestion_type() == Question.question_type_video) {
                        if (paperRecordListener != null) {
                            paperRecordListener.addVideo(0);
                        }
                        break;
                    }
                    // With the prompt hidden, a recording already exists, so the tap plays it, but
                    // only when the answer is typed as audio.
                    if (voiceAnswerTV.getVisibility() != View.VISIBLE) {
                        if (mAnswer.getContent_type() == Answer.content_type_audio) {
                            playAnswerAudio();
                        }
                    } else if (hasPermission) {
                        // Normal release: the duration is measured now and stopRecord() decides
                        // whether to keep the file. The other branch covers a recording already
                        // stopped by the ticker, or a recorder that never started, and only cleans
                        // up.
                        if (!isStop && mMediaRecorder != null) {
                            mTime = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                            stopRecord();
                            if (isCanceled) {
                                FileUtils.del(recordPath);
                            }
                        } else {
                            mHandler.removeCallbacks(runnable);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                                mMediaRecorder = null;
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture, for example when a parent takes over the touch, drops
                    // the recording. The recorder is released without stop(), the attempt is
                    // marked cancelled and the idle prompt comes back.
                    if (voiceAnswerTV.getVisibility() == View.VISIBLE && mQuestion.getQuestion_type() != Question.question_type_video && hasPermission) {
                        mHandler.removeCallbacks(runnable);
                        if (mMediaRecorder != null) {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                        isCanceled = true;
                        if (mQuestion.getQuestion_type() != Question.question_type_video) {
                            showAudioAnswerRecord();
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        /**
         * Shared by release and by the ticker. stop() can throw when too little was recorded, so
         * the error is only logged, and the recorder is still reset and released.
         */
        private void stopRecord() {
            if (null != mMediaRecorder) {
                try {
                    mMediaRecorder.setOnErrorListener(null);
                    mMediaRecorder.setOnInfoListener(null);
                    mMediaRecorder.setPreviewDisplay(null);
                    mMediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMediaRecorder.reset();   // You can reuse the object by going back to setAudioSource() step
                mMediaRecorder.release(); // Now the object cannot be reused
                mMediaRecorder = null;
            }
            mHandler.removeCallbacks(runnable);
            // Whole seconds decide the outcome. A 0.8 s hold gives mTime 0, so the file is deleted
            // and a too-short toast appears. A 1.5 s hold gives 1, so the recording is kept and
            // reported.
            if (mTime < 1) {
                isCanceled = true;
                FileUtils.del(recordPath);
                ToastUtils.showErrorMsg(getContext(), "录音时间太短");
                showAudioAnswerRecord();
            } else {
                recorded(recordPath, mTime);
            }
        }
    }

    /**
     * Shows the recorded-answer state first. Because this class never gives mAnswer a content_url
     * itself, the length label reads uploading until the answer gets one from elsewhere. Then the
     * listener gets the seconds and the local file path.
     */
    private void recorded(String recordPath, int time) {
        showAudioAnswer();

        if (paperRecordListener != null) {
            paperRecordListener.recordAudio(time, recordPath);
        }
    }

    /**
     * Hands work to the host: recordAudio gets each kept recording, and addVideo is called with 0
     * when the video button is released.
     */
    public interface PaperRecordListener {
        void recordAudio(int time, String recordPath);
        void addVideo(int result);
    }
    /**
     * May be null. Both call sites check for null before calling it.
     */
    PaperRecordListener paperRecordListener;

    public void setPaperRecordListener(PaperRecordListener paperRecordListener) {
        this.paperRecordListener = paperRecordListener;
    }

}
