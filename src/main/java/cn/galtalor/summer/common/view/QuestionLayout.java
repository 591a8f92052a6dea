/*
 * Edits one question in a questionnaire form: its kind (text, choice, voice or video), its prompt
 * as text or as a recorded voice clip, and for choice questions a list of option rows. Every
 * widget writes straight into the held Question, and refresh() and refreshAnswerView() rebuild
 * visibility from that object's question and content types. The voice button is shared by three
 * flows, chosen on touch: hold to record into a local file, tap to play an existing clip, or tap
 * to ask the host for a video. Finished recordings, video requests and deletions go out through
 * QuestionListener with this layout's index, and the host is expected to upload and call
 * setQuestion back.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.model.RandomQuestion;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.GetRandomQuestionUseCase;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens to its own type radio group, its text/voice checkbox and its clickable children, so the
 * checked-change and click callbacks below serve only views inflated here.
 */
public class QuestionLayout extends RelativeLayout implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private TextView sequenceTV;
    private RadioGroup typeRG;
    private LinearLayout optionsLL;
    private ImageView closeIV;

    private CheckBox contentTypeCB;
    private View titleContainer;
    private EditText titleET;

    private TextView voiceTV;
    private ImageView voiceDelIV;
    private TextView voiceLenTV;
    private TextView optionAddTV;
    private View voiceLL;
    private View videoLL;
    private ImageView videoIV;
    private ImageView videoDelIV;

    /**
     * Position passed back to QuestionListener; it is only set by setIndex, so the host must call
     * that before any callback can carry the right position.
     */
    private int mIndex;
    private Question mQuestion;
    private boolean canDel = true;
    private String audio_dir = SDCardUtil.getAudioDir();
    /**
     * Cached media URLs kept while the user switches question kinds, so a recorded voice or video
     * answer comes back when its kind is picked again.
     */
    private String voiceUrl;
    private String videoUrl;
    private MediaRecorder mMediaRecorder;
    private Handler mHandler = new Handler();
    /**
     * Length of the last recording in whole seconds, or the duration read back for an existing
     * clip.
     */
    private int mTime;   //录音时间
    private long mStartTime;
    /**
     * Set when recording has already ended, either through the timer or a failed start, so that
     * releasing the finger does not stop a second time.
     */
    private boolean isStop = false;
    /**
     * Set when a recording is thrown away, either for being under a second or on gesture cancel,
     * so the file at recordPath gets deleted.
     */
    private boolean isCanceled = false;

    // 定时器
    private Runnable runnable = new Runnable() {

        // Ticks once a second while recording. When more than 119 whole seconds have passed, the
        // 120th tick stops the recording itself and flags isStop. Otherwise it re-posts itself for
        // the next second.
        public void run() {
            int times = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
            if (times > 119) {
                isStop = true;
                // stopRecord decides between keeping and discarding from mTime, so the elapsed
                // time must be stored before the call.
                mTime = times;
                stopRecord();
                Toast.makeText(getContext(), "录音时间太长啦~", Toast.LENGTH_SHORT).show();
            } else {
                isStop = false;
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Local file of the current recording, named by the start time in milliseconds under the audio
     * directory.
     */
    private String recordPath;
    QuestionListener mQuestionListener;

    public QuestionLayout(Context context) {
        this(context, null);
    }

    public QuestionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the findViewById calls below search this layout's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.layout_question, this, true);
        sequenceTV = (TextView) findViewById(R.id.sequence_tv);
        typeRG = (RadioGroup) findViewById(R.id.type_rg);
        optionsLL = (LinearLayout) findViewById(R.id.options_ll);
        closeIV = (ImageView) findViewById(R.id.close_iv);
        contentTypeCB = (CheckBox) findViewById(R.id.content_type_cb);
        titleET = (EditText) findViewById(R.id.title_et);
        titleContainer = findViewById(R.id.title_et_fl);
        findViewById(R.id.refresh_random_question_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a random prompt of whatever kind is currently selected.
                refreshRandomQuestion(mQuestion.getQuestion_type());
            }
        });
        voiceTV = (TextView) findViewById(R.id.voice_tv);
        voiceDelIV = (ImageView) findViewById(R.id.voice_del_iv);
        voiceLenTV = (TextView) findViewById(R.id.voice_len_tv);
        optionAddTV = (TextView) findViewById(R.id.option_add_tv);
        voiceLL = findViewById(R.id.voice_ll);
        videoLL = findViewById(R.id.video_ll);
        videoIV = (ImageView) findViewById(R.id.video_iv);
        videoDelIV = (ImageView) findViewById(R.id.video_del_iv);
        videoLL.setOnClickListener(this);
        videoDelIV.setOnClickListener(this);
        typeRG.setOnCheckedChangeListener(this);
        contentTypeCB.setOnCheckedChangeListener(this);
        voiceLL.setOnTouchListener(new VoiceTouch());
        optionAddTV.setOnClickListener(this);
        closeIV.setOnClickListener(this);
        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including setText calls made by this class, is written back into
                // the current question's content.
                mQuestion.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        voiceDelIV.setOnClickListener(this);
        // A blank question is created before refresh() so the first layout has a model to read.
        // Listeners above that use mQuestion only fire after construction.
        mQuestion = new Question();
        refresh();
    }

    /**
     * Loads a random prompt of the given question type and puts it in the title box, which the
     * text watcher copies into the question. For choice questions (type 2) it also takes the
     * returned options and rebuilds the option rows. A null result changes nothing, and an error
     * is shown as a toast.
     */
    private void refreshRandomQuestion(final int type) {
        GetRandomQuestionUseCase useCase = new GetRandomQuestionUseCase(new QuestionsRepo());
        useCase.execute(new IntReq(type), new UseCase.UseCaseCallback<RandomQuestion>() {
            @Override
            public void onSuccess(RandomQuestion result) {
                if(result == null) return;
                titleET.setText(result.content);
                if(type == 2) {
                    mQuestion.setOptions(result.options);
                    refreshOptions();
                }
            }

            @Override
            public void onError(CodeMessageResp err) {
                ToastUtils.show(err.getMessage());
            }
        });
    }

    public void setIndex(int index) {
        mIndex = index;
        // Shows a 1-based number, e.g. index 0 shows "第1题：".
        sequenceTV.setText("第" + (index + 1) + "题：");
    }

    public void setQuestion(Question q) {
        this.mQuestion = q;
        // The cached URLs belong to the previous question and are cleared so they cannot leak into
        // this one on a kind switch.
        this.voiceUrl = null;
        this.videoUrl = null;
        refresh();
    }

    /**
     * Rebuilds the option rows from scratch. Only the size of the list drives how many rows
     * addOption creates, and each row reads its text from the question's own list. A null or empty
     * list still yields two blank rows.
     */
    private void refreshOptions() {
        List<String> options = mQuestion.getOptions();
        //清空原来的选项
        optionsLL.removeViews(0, optionsLL.getChildCount() - 1);
        // Resets the add button label to the first option letter before the rows are added back
        // one by one.
        optionAddTV.setText(OptionLayout.option_index[0]);

        if (null == options || options.isEmpty()) {
            options = new ArrayList<>(Arrays.asList("", ""));
        }
        for (int i = 0; i < options.size(); i++) {
            addOption();
        }
    }

    /**
     * Maps the question type to its visible section: 3 voice, 4 video, 2 choice, and anything else
     * is treated as a text question. It then lets the answer format adjust what is shown.
     */
    private void refresh() {
        //先根据类型显示相应的layout
        if (3 == mQuestion.getQuestion_type()) {    //语音题
            // check() fires onCheckedChanged, but the button is not pressed there, so that handler
            // returns early and no refresh loop starts.
            typeRG.check(R.id.type_voice_rb);
            optionsLL.setVisibility(View.GONE);
            videoLL.setVisibility(View.GONE);
            voiceLL.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.GONE);
            contentTypeCB.setVisibility(INVISIBLE);
        } else if (4 == mQuestion.getQuestion_type()) { //视频题
            typeRG.check(R.id.type_video_rb);
            optionsLL.setVisibility(View.GONE);
            // The video question hides the thumbnail here and reuses the voice button;
            // refreshAnswerView then shows the video prompt or the thumbnail from content type 3.
            videoLL.setVisibility(View.GONE);
            voiceLL.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.GONE);
            contentTypeCB.setVisibility(INVISIBLE);
        } else if (2 == mQuestion.getQuestion_type()) { //选择题
            typeRG.check(R.id.type_choice_rb);
            optionsLL.setVisibility(View.VISIBLE);
            videoLL.setVisibility(View.GONE);
            voiceLL.setVisibility(View.GONE);
            titleContainer.setVisibility(View.VISIBLE);
            contentTypeCB.setVisibility(VISIBLE);
            refreshOptions();
        } else { //文字题
            typeRG.check(R.id.type_essay_rb);
            optionsLL.setVisibility(View.GONE);
            videoLL.setVisibility(View.GONE);
            voiceLL.setVisibility(View.GONE);
            titleContainer.setVisibility(View.VISIBLE);
            contentTypeCB.setVisibility(VISIBLE);
        }
        //根据回答方式设置相应layout
        refreshAnswerView();
    }

    /**
     * Chooses the prompt input from the content type: 2 is a voice clip, 3 is a video, anything
     * else is text. For media it shows the capture prompt while there is no content URL, and the
     * finished clip once there is one.
     */
    private void refreshAnswerView() {
        if (2 == mQuestion.getContent_type()) {//回答类型是语音格式
            titleContainer.setVisibility(View.GONE);
            voiceLL.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mQuestion.getContent_url())) {
                showAudioRecord();
            } else {
                showAudio();
            }
        } else if (3 == mQuestion.getContent_type()) {  //回答类型是视频格式
            titleContainer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mQuestion.getContent_url())) {
                showVideoRecord();
            } else {
                showVideo();
            }
        } else { //文字
            showText();
        }
    }

    private void showText() {
        // setChecked here is not a press, so the checkbox handler ignores it and the content type
        // is left unchanged.
        contentTypeCB.setChecked(true);
        titleET.setText(mQuestion.getContent());
    }

    private void showVideo() {
        voiceLL.setVisibility(View.GONE);
        videoLL.setVisibility(View.VISIBLE);
        // The suffix asks the media host for a JPEG frame at offset 0, which is loaded as the
        // thumbnail.
        ImageUtils.load(getContext(), videoIV, mQuestion.getContent_url() + "?vframe/jpg/offset/0");
    }

    private void showAudio() {
        contentTypeCB.setChecked(false);
        //语音
        voiceLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);
        voiceDelIV.setVisibility(View.VISIBLE);
        voiceLenTV.setVisibility(View.VISIBLE);
        voiceTV.setVisibility(View.GONE);
        // A clip with a URL has its duration fetched in the background and shown as seconds, e.g.
        // a 7-second clip shows 7″. Right after a local recording there is no URL yet, so an
        // uploading placeholder is shown until the host supplies the URL through setQuestion.
        if (!TextUtils.isEmpty(mQuestion.getContent_url())) {
            MediaPlayUtil.getInstance().getAudioInfo(mQuestion.getContent_url(), new MediaPlayUtil.AudioInfoListener() {
                @Override
                public void onAudioInfo(MediaInfo result) {
                    mTime = MediaPlayUtil.parseDurationSeconds(result);
                    voiceLenTV.setText(mTime + "″");
                }
            });
        } else {
            voiceLenTV.setText("正在上传...");
        }

    }

    //开始录音时候的layout
    private void showAudioRecord() {
        contentTypeCB.setChecked(false);
        voiceLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceDelIV.setVisibility(View.GONE);
        voiceLenTV.setVisibility(View.GONE);
        voiceTV.setVisibility(View.VISIBLE);
        voiceTV.setText("按住说话");
        voiceTV.setTextColor(Color.parseColor("#666666"));
        voiceTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_gray, 0, 0, 0);
    }

    //正在录音时的layout
    private void showAudioRecording() {
        voiceLL.setVisibility(View.VISIBLE);
        voiceLL.setBackgroundResource(R.drawable.register_confirm_btn_bg);
        voiceDelIV.setVisibility(View.GONE);
        voiceLenTV.setVisibility(View.GONE);
        voiceTV.setVisibility(View.VISIBLE);
        voiceTV.setText("正在录音");
        voiceTV.setTextColor(Color.parseColor("#ffffff"));
        voiceTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_white, 0, 0, 0);
    }

    /**
     * The voice button doubles as the "send video" button here; VoiceTouch sees content type 3 and
     * asks the host for a video rather than recording.
     */
    private void showVideoRecord() {
        voiceLL.setVisibility(View.VISIBLE);
        voiceLL.setBackgroundResource(R.drawable.register_confirm_btn_bg_f4f4f4);
        voiceDelIV.setVisibility(View.GONE);
        voiceLenTV.setVisibility(View.GONE);
        voiceTV.setVisibility(View.VISIBLE);
        voiceTV.setText("发视频");
        voiceTV.setTextColor(Color.parseColor("#666666"));
        voiceTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_gray, 0, 0, 0);
        videoIV.setImageBitmap(null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only user presses count; calls to check() from refresh() would otherwise overwrite the
        // question with its own state.
        if (!group.findViewById(checkedId).isPressed()) return;
        if (!TextUtils.isEmpty(mQuestion.getContent_url())) {
            if (mQuestion.getContent_type() == 2) {
                voiceUrl = mQuestion.getContent_url();
            } else if (mQuestion.getContent_type() == 3) {
                videoUrl = mQuestion.getContent_url();
            }
        }
        switch (checkedId) {
            case R.id.type_video_rb:
                mQuestion.setQuestion_type(4);
                mQuestion.setContent_type(3);
                mQuestion.setContent_url(videoUrl);
                break;
            case R.id.type_voice_rb:
                mQuestion.setQuestion_type(3);
                mQuestion.setContent_type(2);
                mQuestion.setContent_url(voiceUrl);
                break;
            case R.id.type_essay_rb:
                mQuestion.setQuestion_type(1);
                // Text and choice questions keep a saved voice prompt if one exists (content type
                // 2), and otherwise fall back to a typed prompt (content type 1).
                if (!TextUtils.isEmpty(voiceUrl)) {
                    mQuestion.setContent_type(2);
                } else {
                    mQuestion.setContent_type(1);
                }
                mQuestion.setContent_url(voiceUrl);
                break;
            case R.id.type_choice_rb:
                mQuestion.setQuestion_type(2);
                if (!TextUtils.isEmpty(voiceUrl)) {
                    mQuestion.setContent_type(2);
                } else {
                    mQuestion.setContent_type(1);
                }
                mQuestion.setContent_url(voiceUrl);
                break;
        }
        refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        if (isChecked) {
            titleContainer.setVisibility(View.VISIBLE);
            voiceLL.setVisibility(View.GONE);
            mQuestion.setContent_type(1);
        } else {
            voiceLL.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.GONE);
            mQuestion.setContent_type(2);
        }
        refreshAnswerView();
    }


    /**
     * Ends a recording and judges it by mTime, which the caller must set first. Under one second
     * the file is deleted and the button goes back to "hold to talk". Otherwise the clip is shown
     * and its path is passed to the listener with this question's index.
     */
    private void stopRecord() {
        if (mMediaRecorder != null) {
            // MediaRecorder.stop() throws when no valid data was captured, e.g. on an instant
            // release. Catching it lets reset and release still run, so the recorder is always
            // freed.
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

        // Stops the 120-second timer so it cannot fire on a finished recording.
        mHandler.removeCallbacks(runnable);

        if (mTime < 1) {
            // 说话时间太短
            isCanceled = true;
            FileUtils.del(recordPath);
            Toast.makeText(getContext(), "说话时间太短！", Toast.LENGTH_SHORT).show();
            showAudioRecord();
        } else {
            showAudio();
            if(mQuestionListener != null) {
                mQuestionListener.recordAudio(mIndex, recordPath);
            }
        }
    }


    //播放录音
    private void playAudio() {
        // Plays the prompt clip while the length label animates. The animation stops on completion
        // or error.
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
        voiceLenTV.startAnimation(anim);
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

        // A local recording that still exists is preferred over the remote URL, so a just-recorded
        // clip plays before its upload has finished.
        if(!TextUtils.isEmpty(mQuestion.getRecordPath()) && new File(mQuestion.getRecordPath()).exists()) {
            MediaPlayUtil.getInstance().play(mQuestion.getRecordPath(), null);
        } else if(!TextUtils.isEmpty(mQuestion.getContent_url())) {
            MediaPlayUtil.getInstance().play(mQuestion.getContent_url(), null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_del_iv:
                // Deleting the voice clip also clears the cached voiceUrl, so a later kind switch
                // cannot bring it back.
                voiceLenTV.setText("");
                voiceUrl = null;
                mQuestion.setContent_url(null);
                showAudioRecord();
                break;
            case R.id.option_add_tv:
                addOption();
                break;
            case R.id.video_ll:
                //播放预览
                if(mQuestion != null && mQuestion.getContent_type() == 3 && !TextUtils.isEmpty(mQuestion.getContent_url())) {
                    PLVideoViewActivity.startSelf(getContext(), mQuestion.getContent_url());
                }
                break;
            case R.id.video_del_iv:
                showVideoRecord();
                // Clearing videoUrl keeps a later switch back to video from restoring the removed
                // clip.
                videoUrl = null;
                mQuestion.setContent_url(null);
                break;
            case R.id.close_iv:
                if(mQuestionListener != null) {
                    // The host removes the question; this layout only reports its index.
                    mQuestionListener.deleteQuestion(mIndex);
                }
                break;
        }
    }

    /**
     * Appends one option row above the final child. The new row's index is child count minus one,
     * and nothing is added once every label in option_index is taken. Example: with only the final
     * child present, count 1 gives row 0, and the add button then shows option_index[1]. When
     * count reaches the table length, the button is hidden.
     */
    private void addOption() {
        int count = optionsLL.getChildCount();
        int index = count - 1;
        if(index < OptionLayout.option_index.length) {
            OptionLayout optionLayout = new OptionLayout(getContext());
            optionLayout.setIndex(index, true);
            optionLayout.setOptions(mQuestion.getOptions());
            optionsLL.addView(optionLayout, index);
            if (count < OptionLayout.option_index.length) {
                optionAddTV.setVisibility(VISIBLE);
                optionAddTV.setText(OptionLayout.option_index[count]);
            } else {
                optionAddTV.setVisibility(GONE);
            }
        }
    }

    /**
     * Dispatches the shared voice/video button by gesture. Press starts recording when the idle
     * "hold" prompt shows. Release stops the recording, plays an existing clip, or asks for a
     * video. Cancel throws the recording away.
     */
    class VoiceTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The record prompt is visible only while no clip exists, and video content
                    // never records.
                    if(voiceTV.getVisibility() == VISIBLE && mQuestion.getContent_type() != 3) {
                        checkPermission();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mQuestion.getContent_type() == 3) { //视频题
                        if(mQuestionListener != null) {
                            mQuestionListener.addVideo(mIndex);
                        }
                    }else if (voiceTV.getVisibility() != VISIBLE) {
                        if (mQuestion.getContent_type() == 2) {
                            playAudio();
                        }
                    } else {
                        // hasPermission is set on press by checkPermission; without it no
                        // recording was started, so releasing does nothing.
                        if (hasPermission) {
                            if (!isStop) {
                                // Elapsed whole seconds from the recorder start; a release under
                                // one second gives 0, and stopRecord discards that clip.
                                mTime = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                                stopRecord();

                                if (isCanceled) {
                                    FileUtils.del(recordPath);
                                }
                            } else {
                                // The timer or a failed start has already ended things; here only
                                // any leftover timer post and recorder are cleaned up.
                                mHandler.removeCallbacks(runnable);

                                if (mMediaRecorder != null) {
                                    mMediaRecorder.release();
                                    mMediaRecorder = null;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (voiceTV.getVisibility() == VISIBLE  && mQuestion.getContent_type() != 3) {
                        if (hasPermission) {
                            if(mQuestion.getContent_type() != 3) {
                                // Returns to the idle prompt. Setting isCanceled below marks the
                                // partial recording as thrown away.
                                showAudioRecord();
                            }
                            mHandler.removeCallbacks(runnable);

                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                                mMediaRecorder = null;
                            }

                            isCanceled = true;
                        }
                    }
                    break;
            }

            // Returning false leaves the view's own touch handling to run after this listener.
            return false;
        }
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
        if(canDel) {
            closeIV.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the close icon's space, so the header layout does
            // not shift.
            closeIV.setVisibility(INVISIBLE);
        }
    }

    public void setQuestionListener(QuestionListener questionListener) {
        mQuestionListener = questionListener;
    }

    /**
     * Callbacks to the host, each given this question's index: a finished recording's local path,
     * a request to pick or shoot a video, and a delete request.
     */
    public interface QuestionListener {
        void recordAudio(int position, String filePath);
        void addVideo(int position);
        void deleteQuestion(int position);
    }

    /**
     * Whether the microphone and storage permissions were held at the last press; recording only
     * starts and stops when this is true.
     */
    private boolean hasPermission = false;
    /**
     * When microphone and storage are already granted, recording starts at once. Otherwise a tip
     * is shown, then the runtime request runs. Granting only sets the flag, so recording begins on
     * a later press. If the user chose never to be asked again, a dialog offers to open the app's
     * permission settings.
     */
    private void checkPermission() {
        if(AndPermission.hasPermissions(getContext(), SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))) {
            hasPermission = true;
            processTouchDownReal();
        } else {
            hasPermission = false;
            AppUtils.showRequestPermissionTip(getContext(), "接下来，我们会请求麦克风和存储权限，用于保存和发送录音", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE), () -> {
                AndPermission.with(getContext()).runtime().permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE)).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        hasPermission = true;
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), data)) {
                            new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要麦克风和存储权限，才能正常使用该功能").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AndPermission.with(getContext()).runtime().setting().start(1023);
                                }
                            }).setNegativeButton("不要", null).create().show();
                        }
                    }
                }).start();
            });
        }
    }

    /**
     * Starts recording to a new file named by the current time in milliseconds.
     */
    private void processTouchDownReal() {
        showAudioRecording();

        // Both flags are cleared so a previous recording's end state does not affect this one.
        isCanceled = false;
        isStop = false;

        // 生成录音文件路径，并开始录制
        FileUtils.mkdirs(recordPath = audio_dir + System.currentTimeMillis());

        // A leftover recorder is reset for reuse, not recreated.
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
        } else {
            mMediaRecorder = new MediaRecorder();
        }

        // MediaRecorder needs the source, then the output format, then the encoder, in this order.
        // Here that is microphone audio, AAC in an MPEG-4 file, 16 kHz mono.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setAudioSamplingRate(16000);
        mMediaRecorder.setAudioChannels(1);
        mMediaRecorder.setOutputFile(recordPath);

        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The start time is taken only after start() succeeds, and the first timer tick comes
            // one second later.
            mStartTime = System.currentTimeMillis();
            mHandler.postDelayed(runnable, 1000);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed start sets isStop, so releasing the finger skips stopRecord and only cleans
            // up. The recorder is freed and the button returns to its idle prompt.
            isStop = true;
            mMediaRecorder.release();
            mMediaRecorder = null;
            showAudioRecord();
        }
    }

}
