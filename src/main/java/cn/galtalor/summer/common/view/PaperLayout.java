/*
 * Shows one question of a paper and keeps the user's answer to it in an Answer object that the
 * view edits in place. A host sets the question, answer and index, then calls refresh, which picks
 * the title display from the question's content type and the answer controls from its question
 * type. Text edits, option taps and checkbox changes write straight into the answer. Recorded
 * audio goes through the nested touch listener, which drives MediaRecorder with a one-second timer
 * and hands the finished file to a PaperRecordListener. Cheat-sheet clicks are reported through a
 * CheatSheetListener with the question's id.
 */
package cn.galtalor.summer.common.view;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PaperLayout extends RelativeLayout {

    /**
     * Zero-based position of this question in the paper; refresh shows it plus one, and the record
     * and video callbacks pass it back to the host unchanged.
     */
    int mIndex;

    TextView seqTypeTV;

    TextView titleTV;

    View voiceTitleLL;

    TextView voiceTitleLenTV;

    View videoTitleLL;

    ImageView videoTitleIV;

    View cheatSheetIV;

    LinearLayout essayLL;

    CheckBox contentTypeCB;

    EditText essayET;

    View voiceAnswerLL;

    TextView voiceAnswerTV;

    TextView voiceAnswerLenTV;

    ImageView voiceAnswerDelIV;

    View videoAnswerLL;

    ImageView videoAnswerIV;

    ImageView videoAnswerDelIV;

    RadioGroup choiceRG;

    /**
     * Stays null until setQuestion; refresh returns early while it is null, but several click and
     * touch handlers read it without a null check.
     */
    Question mQuestion;

    /**
     * Starts as an empty Answer so the handlers wired in init have an object to write into before
     * setAnswer replaces it.
     */
    Answer mAnswer = new Answer();

    public PaperLayout(Context context) {
        this(context, null);
    }

    public PaperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and all listeners are attached once,
     * whichever way the view is created.
     */
    public PaperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The setters only store their values; nothing on screen changes until refresh is called, so
     * they are expected to run before it.
     */
    public void setQuestion(Question question) {
        mQuestion = question;
    }

    public void setAnswer(Answer answer) {
        mAnswer = answer;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    /**
     * One-way switch: once set there is no call in this class that clears it.
     */
    private boolean disableChildClicked = false;

    public void disableChildClicked() {
        this.disableChildClicked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout take every touch itself, so none of the child click,
        // touch or checked listeners wired in init receive events.
        if (disableChildClicked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * INVISIBLE keeps the cheat-sheet view's space in the layout, unlike the GONE that refresh
     * uses for non-text questions.
     */
    public void hideCheat() {
        cheatSheetIV.setVisibility(INVISIBLE);
    }

    /**
     * Inflates the layout into this view, looks up every child once, and attaches all handlers;
     * each later method assumes these references are non-null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_paper, this, true);
        seqTypeTV = (TextView) findViewById(R.id.paper_seq_type_tv);
        titleTV = (TextView) findViewById(R.id.paper_title_tv);

        voiceTitleLL = findViewById(R.id.voice_title_ll);
        voiceTitleLenTV = (TextView) findViewById(R.id.voice_title_len_tv);

        videoTitleLL = findViewById(R.id.video_title_ll);
        videoTitleIV = (ImageView) findViewById(R.id.video_title_iv);

        cheatSheetIV = findViewById(R.id.cheat_sheet_tv);
        cheatSheetIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a listener and a bound question, so clicks before setQuestion are
                // ignored.
                if (cheatSheetListener != null && mQuestion != null) {
                    cheatSheetListener.onCheatClicked(mQuestion.getId());
                }
            }
        });
        essayLL = (LinearLayout) findViewById(R.id.paper_essay_ll);
        contentTypeCB = (CheckBox) findViewById(R.id.paper_content_type_cb);
        essayET = (EditText) findViewById(R.id.paper_essay_et);

        voiceAnswerLL = findViewById(R.id.voice_answer_ll);
        voiceAnswerTV = (TextView) findViewById(R.id.voice_answer_tv);
        voiceAnswerLenTV = (TextView) findViewById(R.id.voice_answer_len_tv);
        voiceAnswerDelIV = (ImageView) findViewById(R.id.voice_answer_del_iv);

        videoAnswerLL = findViewById(R.id.video_answer_ll);
        videoAnswerIV = (ImageView) findViewById(R.id.video_answer_iv);
        videoAnswerDelIV = (ImageView) findViewById(R.id.video_answer_del_iv);

        choiceRG = (RadioGroup) findViewById(R.id.paper_choice_rg);

        voiceAnswerLL.setOnTouchListener(new VoiceTouchListener());
        voiceTitleLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A length of zero means the duration lookup started by refresh has not answered
                // yet; the toast is shown but playback still proceeds.
                if (mQuestion.voice_len == 0) {
                    ToastUtils.showErrorMsg(getContext(), "等待语音加载..");
                }
                final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
                voiceTitleLenTV.startAnimation(anim);
                // Both callbacks are registered on the player returned by getInstance before play,
                // and each cancels the pulsing animation on the length label when playback ends or
                // fails.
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
                MediaPlayUtil.getInstance().play(mQuestion.getContent_url(), null);
            }
        });
        // Clears the uploaded URL, the cached length and the local record path together, so
        // playAnswerAudio finds nothing to play and the control returns to its record state.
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
        // Hides the video preview and returns the shared answer row to its send-video state; the
        // video itself is re-added through PaperRecordListener.addVideo.
        videoAnswerDelIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnswer.setContent_url(null);
                mAnswer.voice_len = 0;
                videoAnswerLL.setVisibility(GONE);
                showVideoAnswerRecord();
            }
        });

        videoTitleLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a question whose content type is 3 and has a URL opens the video player;
                // any other click does nothing.
                if (mQuestion != null && mQuestion.getContent_type() == 3 && !TextUtils.isEmpty(mQuestion.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), mQuestion.getContent_url());
                }
            }
        });
        videoAnswerLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the title handler for the answer: content type 3 with a non-empty URL is
                // required before the player opens.
                if (mAnswer != null && mAnswer.getContent_type() == 3 && !TextUtils.isEmpty(mAnswer.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), mAnswer.getContent_url());
                }
            }
        });


        // Checked switches the answer to text (content type 1) and unchecked to voice (type 2);
        // only the visible input changes, the stored text and recording are left as they are.
        contentTypeCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 文字答案
                    mAnswer.setContent_type(1);
                    voiceAnswerLL.setVisibility(GONE);
                    essayET.setVisibility(VISIBLE);
                    essayET.clearFocus();
                } else {
                    // 录音答案
                    mAnswer.setContent_type(2);
                    voiceAnswerLL.setVisibility(VISIBLE);
                    essayET.clearFocus();
                    essayET.setVisibility(GONE);
                }
            }

        });
        essayET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The answer text is replaced on every keystroke, so it always matches the field,
                // including after refresh calls setText.
                mAnswer.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        choiceRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(checkedId);
                // addOptions calls setChecked from code, which also fires this listener; the
                // pressed check lets only a real tap change the stored option index.
                if (!radioButton.isPressed()) {
                    return;
                }
                // The tag is the Integer option position set in addOptions, so the stored index
                // matches the order of the question's option list.
                int index = (int) radioButton.getTag();
                mAnswer.setOption_index(index);
                updateChecked(group, checkedId);
            }
        });
    }

    /**
     * Repaints every RadioButton child: the checked one gets the highlighted background and all
     * others the plain one, keeping the visual state in step with the answer.
     */
    private void updateChecked(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View radioButton = group.getChildAt(i);
            if (radioButton instanceof RadioButton) {
                if (radioButton.getId() == checkedId) {
                    radioButton.setBackgroundResource(R.drawable.common_white_yellow_edge_corner_bg);
                } else {
                    radioButton.setBackgroundResource(R.drawable.common_white_gray_edge_corner_bg);
                }
            }
        }
        int count = group.getChildCount();
    }

    /**
     * Starts the length label animation and registers completion and error callbacks that cancel
     * it before choosing a source.
     */
    private void playAnswerAudio() {
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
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
        // A local recording that still exists on disk is preferred over the uploaded copy; with
        // neither a file nor a URL nothing plays, though the animation has already started.
        if (!TextUtils.isEmpty(mAnswer.getRecordPath()) && new File(mAnswer.getRecordPath()).exists()) {
            // 如果录音文件存在，播放录音文件
            MediaPlayUtil.getInstance().play(mAnswer.getRecordPath(), null);
        } else {
            if (!TextUtils.isEmpty(mAnswer.getContent_url())) {
                MediaPlayUtil.getInstance().play(mAnswer.getContent_url(), null);
            }
        }
    }

    /**
     * Rebuilds the whole view from the current question, answer and index, first for the title
     * area and then for the answer area; it does nothing while no question is set.
     */
    public void refresh() {
        if (mQuestion == null) {
            return;
        }
        // For example an index of 0 gives the label for question 1.
        seqTypeTV.setText("第" + (mIndex + 1) + "题：");
        LinearLayout.LayoutParams seqTypeTVLL = (LinearLayout.LayoutParams) seqTypeTV.getLayoutParams();
        // Centered is the default; only the plain-text title branch below switches the label to
        // top gravity.
        seqTypeTVLL.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        cheatSheetIV.setVisibility(GONE);
        // Content type 2 shows a voice title, 3 a video thumbnail, and any other value the plain
        // text title with the cheat-sheet button.
        if (mQuestion.getContent_type() == 2) {
            titleTV.setVisibility(GONE);
            voiceTitleLL.setVisibility(VISIBLE);
            videoTitleLL.setVisibility(GONE);
            if (mQuestion.voice_len <= 0) {
                // The question is captured in a final local because the lookup answers later, when
                // this view may already show another question.
                final Question question = mQuestion;
                MediaPlayUtil.getInstance().getAudioInfo(question.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                    @Override
                    public void onAudioInfo(MediaInfo mediaInfo) {
                        question.voice_len = MediaPlayUtil.parseDurationSeconds(mediaInfo);
                        // The length is always saved on the captured question, but the label is
                        // only updated if that question is still the one bound here.
                        if (question == mQuestion) {
                            voiceTitleLenTV.setText(question.voice_len + "″");
                        }
                    }
                });
            } else {
                voiceTitleLenTV.setText(mQuestion.voice_len + "″");
            }

        } else if (mQuestion.getContent_type() == 3) {
            titleTV.setVisibility(GONE);
            voiceTitleLL.setVisibility(GONE);
            videoTitleLL.setVisibility(VISIBLE);
            // The video URL with this query suffix appended is loaded as the thumbnail image.
            ImageUtils.load(getContext(), videoTitleIV, mQuestion.getContent_url() + "?vframe/jpg/offset/0");
        } else {
            titleTV.setVisibility(VISIBLE);
            voiceTitleLL.setVisibility(GONE);
            videoTitleLL.setVisibility(GONE);
            titleTV.setText(mQuestion.getContent());

            cheatSheetIV.setVisibility(VISIBLE);
            seqTypeTVLL.gravity = Gravity.TOP;
        }
        seqTypeTV.setLayoutParams(seqTypeTVLL);

        // Every answer control is hidden first, so each branch below only has to turn on what its
        // question type uses.
        contentTypeCB.setVisibility(INVISIBLE);
        videoAnswerLL.setVisibility(GONE);
        voiceAnswerLL.setVisibility(GONE);
        choiceRG.setVisibility(GONE);
        essayLL.setVisibility(GONE);
        essayET.setVisibility(GONE);
        // Question type 3 takes a voice answer, 4 a video answer, 2 a single choice, and any other
        // type a text answer that can be switched to voice; each branch also sets the answer's
        // content type to match.
        if (mQuestion.getQuestion_type() == 3) {
            // 语音回答
            mAnswer.setContent_type(2);

            // The video branch reuses the same answer row as voice, only with the send-video look
            // from showVideoAnswerRecord.
            essayLL.setVisibility(VISIBLE);
            voiceAnswerLL.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                showAudioAnswerRecord();
            } else {
                showAudioAnswer();
            }

        } else if (mQuestion.getQuestion_type() == 4) {
            // 视频回答
            mAnswer.setContent_type(3);
            essayLL.setVisibility(VISIBLE);
            voiceAnswerLL.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                showVideoAnswerRecord();
            } else {
                showVideoAnswer();
            }

        } else if (mQuestion.getQuestion_type() == 2) {
            choiceRG.setVisibility(VISIBLE);
            mAnswer.setContent_type(1);
            addOptions();
        } else {
            essayLL.setVisibility(VISIBLE);
            contentTypeCB.setVisibility(VISIBLE);

            // A free answer with an uploaded URL is shown as a voice answer; otherwise the text
            // field shows the saved text.
            if (TextUtils.isEmpty(mAnswer.getContent_url())) {
                essayET.setVisibility(VISIBLE);
                voiceAnswerLL.setVisibility(GONE);
                essayET.setText(mAnswer.getContent());
            } else {
                essayET.setVisibility(GONE);
                voiceAnswerLL.setVisibility(VISIBLE);
                showAudioAnswer();
            }
        }
    }

    /**
     * Switches the answer row to its active look while the microphone is recording.
     */
    private void showAudioRecording() {
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);
        voiceAnswerLenTV.setVisibility(GONE);
        voiceAnswerDelIV.setVisibility(GONE);
        voiceAnswerTV.setVisibility(VISIBLE);
        voiceAnswerTV.setText("正在录音");
        voiceAnswerTV.setTextColor(Color.parseColor("#ffffff"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_white, 0, 0, 0);
    }

    /**
     * Shows the container and gives the shared answer row the send-video text and icon; a press on
     * it is routed to addVideo by the touch listener.
     */
    private void showVideoAnswerRecord() {
        essayLL.setVisibility(VISIBLE);
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceAnswerTV.setText("发视频");
        voiceAnswerTV.setTextColor(Color.parseColor("#666666"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_gray, 0, 0, 0);
    }

    /**
     * Hides the record row and loads a thumbnail of the answer's video with the same query suffix
     * used for question videos.
     */
    private void showVideoAnswer() {
        essayLL.setVisibility(GONE);
        videoAnswerLL.setVisibility(VISIBLE);
        ImageUtils.load(getContext(), videoAnswerIV, mAnswer.getContent_url() + "?vframe/jpg/offset/0");
    }

    /**
     * Resets the row to its idle press-to-talk look with the length and delete controls hidden, so
     * the touch listener, which checks that the prompt is visible, will record again on the next
     * press.
     */
    private void showAudioAnswerRecord() {
        voiceAnswerLenTV.setVisibility(GONE);
        voiceAnswerDelIV.setVisibility(GONE);
        voiceAnswerTV.setVisibility(VISIBLE);
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceAnswerTV.setText("按住说话");
        voiceAnswerTV.setTextColor(Color.parseColor("#666666"));
        voiceAnswerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_gray, 0, 0, 0);
    }

    /**
     * Switches to the recorded look and forces the answer's content type to 2, whatever the
     * text/voice checkbox shows.
     */
    private void showAudioAnswer() {
        voiceAnswerLenTV.setVisibility(VISIBLE);
        voiceAnswerDelIV.setVisibility(VISIBLE);
        voiceAnswerTV.setVisibility(GONE);
        voiceAnswerLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);

        mAnswer.setContent_type(2);

        // With a URL the length is fetched once and cached in voice_len; without one, as right
        // after recording, a placeholder text stands in for the length.
        if (!TextUtils.isEmpty(mAnswer.getContent_url())) {
            if (mAnswer.voice_len == 0) {
                MediaPlayUtil.getInstance().getAudioInfo(mAnswer.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                    @Override
                    public void onAudioInfo(MediaInfo mediaInfo) {
                        mAnswer.voice_len = MediaPlayUtil.parseDurationSeconds(mediaInfo);
                        voiceAnswerLenTV.setText(mAnswer.voice_len + "″");
                    }
                });
            } else {
                voiceAnswerLenTV.setText(mAnswer.voice_len + "″");
            }
        } else {
            voiceAnswerLenTV.setText("正在上传...");
        }
    }

    /**
     * Fills the radio group from the question's options, reusing existing buttons by position; the
     * option list must be non-null and every child of the group must be a RadioButton.
     */
    private void addOptions() {
        List<String> options = mQuestion.getOptions();
        int optionsSize = options.size();
        for (int i = 0; i < optionsSize; i++) {
            String option = options.get(i);
            // Views left from an earlier question are reused here; positions past the current
            // child count get a freshly inflated button.
            View optionView = choiceRG.getChildAt(i);
            RadioButton optionRadioButton;
            if (optionView != null) {
                optionRadioButton = (RadioButton) optionView;
            } else {
                optionRadioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.paper_option_radio_button, choiceRG, false);
                choiceRG.addView(optionRadioButton);
            }
            optionRadioButton.setText(option);
            optionRadioButton.setTag(i);
            // Each button's checked state and background come from the stored option index, so a
            // saved choice is shown again after rebinding.
            if (mAnswer.getOption_index() == i) {
                optionRadioButton.setChecked(true);
                optionRadioButton.setBackgroundResource(R.drawable.common_white_yellow_edge_corner_bg);
            } else {
                optionRadioButton.setChecked(false);
                optionRadioButton.setBackgroundResource(R.drawable.common_white_gray_edge_corner_bg);
            }
        }
        // 移除复用时多出的选项Views
        int totalCount = choiceRG.getChildCount();
        // For example, four reused buttons and three options remove one view starting at position
        // 3.
        if (totalCount > optionsSize) {
            choiceRG.removeViews(optionsSize, totalCount - optionsSize);
        }
    }


    /**
     * Runs once a recording of at least one second is finished: shows the recorded state and
     * passes this question's index and the file path to the host; the duration argument is not
     * forwarded.
     */
    private void recorded(String path, int duration) {
        showAudioAnswer();
        if (paperRecordListener != null) {
            paperRecordListener.recordAudio(mIndex, path);
        }
    }

    /**
     * Handles press-and-hold voice recording and taps on an existing answer, keeping the recorder,
     * the current file path and a one-second timer between events.
     */
    class VoiceTouchListener implements View.OnTouchListener {
        /**
         * Wall-clock time when the recorder started; the timer and the release handler both
         * measure elapsed whole seconds from it.
         */
        private long mStartTime;
        /**
         * Recorded length in whole seconds, set just before stopRecord; below 1 the recording is
         * discarded.
         */
        private int mTime;
        private MediaRecorder mMediaRecorder;
        private String audio_dir = SDCardUtil.getAudioDir();
        private Handler mHandler = new Handler();
        /**
         * Set once the timer has stopped a recording at the length limit, so a later release does
         * not stop it a second time.
         */
        private boolean isStop = false;
        /**
         * Set when a recording is discarded, either by a cancelled gesture or for being too short;
         * the release handler then deletes the file.
         */
        private boolean isCanceled = false;

        private String recordPath;

        /**
         * 真正开始录音
         */
        private void processTouchDownReal() {
            // 正在录音
            showAudioRecording();
            isCanceled = false;
            isStop = false;
            // Each recording gets a new path named by the current time in milliseconds, so earlier
            // recordings are not overwritten.
            recordPath = audio_dir + System.currentTimeMillis();
            FileUtils.mkdirs(recordPath);
            // An existing recorder is reset and reused; otherwise a new one is made before it is
            // configured.
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
            } else {
                mMediaRecorder = new android.media.MediaRecorder();
            }
            // MediaRecorder needs the source set before the output format, and the format before
            // the encoder; here this gives 16 kHz mono AAC in an MPEG-4 file.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioSamplingRate(16000);
            mMediaRecorder.setAudioChannels(1);
            mMediaRecorder.setOutputFile(recordPath);
            try {
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                mStartTime = System.currentTimeMillis();
                // The first timer check runs one second after start; each check posts the next one
                // until the limit is reached.
                mHandler.postDelayed(runnable, 1000);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed prepare releases the recorder and resets the row, leaving no recording
                // in progress.
                mMediaRecorder.release();
                mMediaRecorder = null;
                showAudioAnswerRecord();
            }
        }

        /**
         * Only becomes true after a successful check or a grant; the cancel and release branches
         * ignore the gesture while it is false.
         */
        private boolean hasPermission = false;

        public VoiceTouchListener() {
        }

        private void checkPermission() {
            Context context = getContext();
            // With microphone and storage already granted, recording starts at once on this same
            // press.
            if (AndPermission.hasPermissions(context,
                    SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE)
            )) {
                //有权限
                hasPermission = true;
                processTouchDownReal();
            } else {
                //没有权限
                hasPermission = false;
                // Without permissions a tip is shown first and the runtime request runs from its
                // callback; a grant only sets the flag, so recording starts on the next press.
                AppUtils.showRequestPermissionTip(getContext(),
                        "接下来，我们会请求麦克风和存储权限，用于保存和发送录音",
                        SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE),
                        () -> AndPermission.with(getContext())
                                .runtime()
                                .permission(
                                        SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                                )
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        hasPermission = true;
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The settings prompt only appears when the user has
                                        // chosen not to be asked again, since a normal request
                                        // would no longer show the system dialog.
                                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                            new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                                    .setMessage("需要麦克风和存储权限，才能正常使用该功能")
                                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Opens the app's permission settings screen,
                                                            // passing the number as the request code.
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
                                }).start());

            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press only starts recording while the press-to-talk prompt is visible and
                    // the question does not want a video answer.
                    if (voiceAnswerTV.getVisibility() == VISIBLE && mQuestion.getQuestion_type() != 4) {
                        // 开始录音
                        checkPermission();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture stops the timer, releases the recorder and marks the
                    // take as discarded, then restores the idle look.
                    if (voiceAnswerTV.getVisibility() == VISIBLE && mQuestion.getQuestion_type() != 4 && hasPermission) {
                        // 取消录音
                        mHandler.removeCallbacks(runnable);
                        if (mMediaRecorder != null) {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                        isCanceled = true;
                        if (mQuestion.getQuestion_type() != 4) {
                            showAudioAnswerRecord();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // For a video question a release asks the host to add a video instead of
                    // touching the recorder.
                    if (mQuestion.getQuestion_type() == 4) {
                        if (paperRecordListener != null) {
                            // 录制视频
                            paperRecordListener.addVideo(mIndex);
                        }

                    } else {
                        // A visible prompt means record mode; a hidden prompt means an answer
                        // exists, and a release then plays it.
                        if (voiceAnswerTV.getVisibility() == View.VISIBLE) {
                            if (hasPermission) {
                                // Here the recording is still running, so its length is measured
                                // and it is stopped; isCanceled can be set by stopRecord for a
                                // short take.
                                if (!isStop && mMediaRecorder != null) {
                                    mTime = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                                    stopRecord();
                                    if (isCanceled) {
                                        FileUtils.del(recordPath);
                                    }
                                } else {
                                    // The timer already stopped the recording at the limit, so
                                    // only leftover resources are released.
                                    mHandler.removeCallbacks(runnable);
                                    if (mMediaRecorder != null) {
                                        mMediaRecorder.release();
                                        mMediaRecorder = null;
                                    }
                                }
                            }
                        } else {
                            if (mAnswer.getContent_type() == 2) {
                                playAnswerAudio();
                            }
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after this listener.
            return false;
        }

        /**
         * Frees the recorder and the timer, then keeps or discards the take based on mTime; for
         * example a release after 800 ms gives 0 seconds, so the file is deleted and the row
         * returns to idle.
         */
        private void stopRecord() {
            if (mMediaRecorder != null) {
                try {
                    // Listeners are removed before stop so no callback arrives while the recorder
                    // is being torn down.
                    mMediaRecorder.setOnErrorListener(null);
                    mMediaRecorder.setOnInfoListener(null);
                    mMediaRecorder.setPreviewDisplay(null);
                    // MediaRecorder.stop throws a RuntimeException when no valid data was
                    // recorded, such as right after start; it is caught so reset and release still
                    // run.
                    mMediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            // Removing the timer here stops it from running stopRecord again after the recorder
            // has been released.
            mHandler.removeCallbacks(runnable);
            if (mTime < 1) {
                isCanceled = true;
                FileUtils.del(recordPath);
                ToastUtils.showErrorMsg(getContext(), "录音时间太短");
                showAudioAnswerRecord();
            } else {
                recorded(recordPath, mTime);
            }

        }

        /**
         * Checks the elapsed time once a second and ends the recording at the length limit,
         * showing an error toast.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int time = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                // Whole seconds are compared, so the stop happens at the first check reporting 120
                // or more seconds, roughly two minutes after start.
                if (time > 119) {
                    isStop = true;
                    mTime = time;
                    stopRecord();
                    ToastUtils.showErrorMsg(getContext(), "录音时间太长");
                } else {
                    // Each check posts the next one, so the timer continues only until stopRecord
                    // or a cancel removes it.
                    isStop = false;
                    mHandler.postDelayed(runnable, 1000);

                }
            }
        };

    }

    /**
     * Stays null until setPaperRecordListener; both calls on it are null-checked, so without a
     * listener a finished recording only updates this view.
     */
    PaperRecordListener paperRecordListener;

    public void setPaperRecordListener(PaperRecordListener listener) {
        paperRecordListener = listener;
    }

    public interface PaperRecordListener {
        /**
         * 录制音频
         *
         * @param path 音频文件路径
         */
        public void recordAudio(int index, String path);

        /**
         * 录制视频
         */
        public void addVideo(int index);

        public String getPaperId();

        public String getUserId();
    }


    /**
     * May be null; the cheat-sheet click handler checks it before calling.
     */
    CheatSheetListener cheatSheetListener;

    public void setCheatSheetListener(CheatSheetListener listener) {
        cheatSheetListener = listener;
    }

    /**
     * Receives the id of the bound question when its cheat-sheet view is clicked.
     */
    public interface CheatSheetListener {
        void onCheatClicked(String questionId);
    }
}
