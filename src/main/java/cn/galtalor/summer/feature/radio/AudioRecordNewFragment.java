/*
 * Records a voice clip in sections with the Qiniu short-audio recorder, optionally with a chosen
 * background track, then joins the sections and either previews or uploads the result. Start,
 * stop, delete, play and next-step clicks move a shared State between Idle, Recording, Playing and
 * PlayPause, and a background ticker reads that state every 100 ms to grow recordTime or playTime
 * and refresh the timer text. Play and next step both call concatSections; the recorder answers in
 * onSaveVideoSuccess, which remixes with the music when needMix is set and then uses action to
 * choose between local playback and upload. After upload the public URL goes to whichever host
 * activity matches the type argument, so the fragment must be attached to
 * PublishRadioMainActivity, KaraokeRecordActivity or AudioRecordActivity to match TYPE_RADIO,
 * TYPE_KARAOKE or anything else.
 */
package cn.galtalor.summer.feature.radio;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.AudioRecordActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.karaoke.KaraokeRecordActivity;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.MediaPlayUtil;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortAudioRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;
import com.qiniu.pili.droid.shortvideo.video.utils.RecordSettings;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.mrapp.android.util.ThreadUtil;

import org.json.JSONObject;

public class AudioRecordNewFragment extends BaseLoadFragment implements PLRecordStateListener, PLVideoSaveListener {

    View mRecordBtn;
    View mDeleteBtn;
    ImageView mPlayBtn;
    View mStopView, mStartView;
    ProgressBar loadingMusicPB;
    CircleProgressBar playProgressbar;
    TextView mRecordTips;
    TextView mRecordTimeTips;

    private final static String TAG = "AudioRecordNewFragment";
    /**
     * Set once in initView from the type argument: 15,000 ms for radio, 5,000 ms otherwise;
     * nextStep and the ticker compare recordTime with it.
     */
    private int MIN_RECORD_DURATION;
    /**
     * Milliseconds; the default is 900,000 (15 minutes), and initView lowers it to 30,000 for
     * karaoke before initRecorder copies it into the record settings.
     */
    private int MAX_RECORD_DURATION = 15 * 60 * 1000;

    /**
     * Idle and Recording drive recording; Playing and PlayPause drive the preview of the joined
     * file, and the ticker counts only in Recording and Playing.
     */
    private enum State {
        Idle, Recording, Playing, PlayPause//播放状态: 播放 暂停
    }

    private volatile State mState = State.Idle;
    /**
     * Milliseconds, grown only in 100 ms steps by the ticker thread and zeroed by resetRecord on
     * the UI thread, hence volatile.
     */
    private volatile int recordTime;
    private volatile int playTime;

    /**
     * Set in onDestroy to end the ticker loop started in initView.
     */
    private volatile boolean isDestory = false;

    private String mRecordErrorMsg;
    private PLShortAudioRecorder mShortAudioRecorder;
    private final static int ACTION_PLAY = 0;
    private final static int ACTION_UPLOAD = 1;
    /**
     * Chosen just before each concatSections call so processNextStep knows whether the joined file
     * is for preview or for upload.
     */
    private int action = ACTION_PLAY;
    private String mixedFile;
    private String recordFile;
    /**
     * Set when the sections, the chosen music or its volume change, and cleared once a mix or next
     * step completes, so an unchanged recording is not remixed.
     */
    private boolean needMix = false;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_RADIO = 2;
    public static final int TYPE_KARAOKE = 3;
    private int type;
    AppCompatSeekBar volumeSeekBar;
    private MusicPlayer musicPlayer;
    View lyricLL;
    View chooseMusicFL;//选择音乐
    View musicPaneLL;
    TextView lyricOneTV;
    TextView lyricTwoTV;
    TextView musicTitleTV;
    ImageView tapeIV;
    private Music music;
    private Karaoke karaoke;

    public static AudioRecordNewFragment newInstance() {
        return new AudioRecordNewFragment();
    }

    /**
     * Builds the recorder with this fragment as its state listener; it must run after initView has
     * set MAX_RECORD_DURATION, or karaoke would keep the 15-minute cap.
     */
    private PLShortAudioRecorder initRecorder() {
        PLShortAudioRecorder shortAudioRecorder = new PLShortAudioRecorder();
        shortAudioRecorder.setRecordStateListener(this);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        // Channel count taken from index 1 of the library's settings table.
        audioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1]);
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.AUDIO_RECORD_FILE_PATH);

        shortAudioRecorder.prepare(getContext(), microphoneSetting, audioEncodeSetting, recordSetting);

        return shortAudioRecorder;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The type argument decides the duration limits, the tape image, the lyric or music-picker
        // pane and which host activity receives results.
        type = getArguments().getInt("type");
        if (type == TYPE_RADIO) {
            MIN_RECORD_DURATION = 15 * 1000;
            tapeIV.setImageResource(R.drawable.image_tape_bg_15s);
        } else if (type == TYPE_KARAOKE) {
            MIN_RECORD_DURATION = 5 * 1000;
            MAX_RECORD_DURATION = 30 * 1000;
            tapeIV.setImageResource(R.drawable.image_tape_bg_5s_30s);
        } else {
            MIN_RECORD_DURATION = 5 * 1000;
            tapeIV.setImageResource(R.drawable.image_tape_bg_5s);
        }

        // TYPE_KARAOKE requires a "karaoke" argument.
        if (type == TYPE_KARAOKE) {
            karaoke = (Karaoke) getArguments().getSerializable("karaoke");
            lyricLL.setVisibility(View.VISIBLE);
            chooseMusicFL.setVisibility(View.GONE);
            lyricOneTV.setText(karaoke.lyric_one);
            lyricTwoTV.setText(karaoke.lyric_two);
        } else {
            lyricLL.setVisibility(View.GONE);
            chooseMusicFL.setVisibility(View.VISIBLE);
        }
        // Volume runs 0 to 100 and starts at the midpoint, so an untouched bar yields a mix ratio
        // of 0.5.
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(50);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags with a track chosen mark the file for remixing; setProgress
                // calls in code leave needMix alone.
                if (fromUser && music != null) {
                    needMix = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Recorder setup, reset and the ticker come last because they rely on the duration fields
        // set above.
        mShortAudioRecorder = initRecorder();
        resetRecord();

        // Started once per initView; the thread lives until onDestroy flips isDestory.
        startThread();
    }


    /**
     * Zeros the timer and disables next step, delete and play; the host cast picks the activity by
     * type, so a mismatched host throws ClassCastException.
     */
    private void resetRecord() {
        recordTime = 0;
        if (type == TYPE_RADIO) {
            ((PublishRadioMainActivity) getActivity()).setNexStepEnable(false);
        } else if (type == TYPE_KARAOKE) {
            ((KaraokeRecordActivity) getActivity()).setNexStepEnable(false);
        } else {
            ((AudioRecordActivity) getActivity()).setNexStepEnable(false);

        }
        refreshProgressView(recordTime);
        mDeleteBtn.setEnabled(false);
        mPlayBtn.setEnabled(false);
    }


    //region 录制语音

    public void onClickStart() {
        // Strictly greater, so at exactly the cap another start is still attempted and the
        // recorder's own completion callback stops it.
        if (recordTime > MAX_RECORD_DURATION) {
            ToastUtils.s(getContext(), "已达到录音总时长");
            return;
        }
        // Stops any preview on the shared MediaPlayUtil player so it is not recorded into the new
        // section.
        MediaPlayUtil.getInstance().stop();
        startRecord();
    }

    public void onClickStop() {
        if (mState == State.Recording) {
            stopRecord();
        }
    }

    private void startThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Times grow by 100 per wake, so they are approximate multiples of 100 ms; a 15 s
                // radio minimum needs 150 ticks while Recording.
                while (!isDestory) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // State is read without a lock; a tick that lands just after a state change
                    // may add one more 100 ms to the old counter.
                    if (mState == State.Recording) {
                        recordTime += 100;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs every tick once the minimum is passed, so next step stays
                                // enabled; for karaoke it turns on at the tick that reaches 5,000.
                                if (recordTime >= MIN_RECORD_DURATION) {
                                    if (type == TYPE_RADIO) {
                                        ((PublishRadioMainActivity) getActivity()).setNexStepEnable(true);
                                    } else if (type == TYPE_KARAOKE) {
                                        ((KaraokeRecordActivity) getActivity()).setNexStepEnable(true);
                                    } else {
                                        ((AudioRecordActivity) getActivity()).setNexStepEnable(true);

                                    }
                                }
                                refreshProgressView(recordTime);
                            }
                        });

                    } else if (mState == State.Playing) {
                        playTime += 100;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshProgressView(playTime);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Drops sub-second milliseconds, then splits minutes and seconds; 75,400 ms gives 75 seconds,
     * min 1, sec 15, "01:15", and 9,900 ms gives "00:09".
     */
    private String getTimeStr(int time) {
        int seconds = time / 1000;
        int min;
        int sec;
        String timeStr;
        if (seconds >= 60) {
            min = seconds / 60;
            sec = seconds - min * 60;
            timeStr = String.format("%02d:%02d", min, sec);
        } else {
            sec = seconds;
            timeStr = String.format("00:%02d", sec);
        }
        return timeStr;
    }

    private void refreshProgressView(int time) {
        String timeStr = getTimeStr(time);
        mRecordTimeTips.setText(timeStr);

        // The ring only moves during preview; while recording only the text changes, and
        // setStartView resets the ring to 0.
        if (mState == State.Playing) {
            playProgressbar.setProgress(time);
        }
    }

    private void startRecord() {
        // With a usable track the section starts only after the music player reports start or
        // error; otherwise the section starts at once.
        if (music != null && !TextUtils.isEmpty(music.url)) {
            playBackgroundMusic();
        } else {
            startRecordReal();
        }
    }

    private void startRecordReal() {
        // If the recorder refuses a section the state and buttons stay as they were.
        if (!mShortAudioRecorder.beginSection()) {
            ToastUtils.s(getContext(), "无法开始录制");
            return;
        }
        setStartView();
    }

    private void setLoadingView() {
        loadingMusicPB.setVisibility(View.VISIBLE);
        // Hiding both start and stop while music loads keeps the user from tapping again before
        // startRecordReal runs.
        mStartView.setVisibility(View.INVISIBLE);
        mStopView.setVisibility(View.INVISIBLE);
    }

    private void setStartView() {
        // State changes first so the ticker begins counting on its next wake.
        mState = State.Recording;
        playProgressbar.setProgress(0);
        mRecordTips.setText("麦克风正在录音");
        loadingMusicPB.setVisibility(View.INVISIBLE);
        mStartView.setVisibility(View.INVISIBLE);
        mStopView.setVisibility(View.VISIBLE);
        // Delete and play become usable only once a section has begun.
        mDeleteBtn.setEnabled(true);
        mPlayBtn.setEnabled(true);
    }

    private void stopRecord() {
        // The section is closed before the state returns to Idle, which stops the ticker adding to
        // recordTime.
        mShortAudioRecorder.endSection();
        setStopView();
        if (music != null && !TextUtils.isEmpty(music.url)) {
            pauseBackgroundMusic();
        }
    }

    private void setStopView() {
        mState = State.Idle;
        playProgressbar.setProgress(0);
        mRecordTips.setText("录音已停止");
        loadingMusicPB.setVisibility(View.INVISIBLE);
        mStartView.setVisibility(View.VISIBLE);
        mStopView.setVisibility(View.INVISIBLE);
    }

    private void playBackgroundMusic() {
        setLoadingView();
        if (musicPlayer == null) {
            // Created lazily and reused; both callbacks start the section, so a music failure
            // still lets the voice record.
            musicPlayer = new MusicPlayer(new MusicPlayer.OnPlayListener() {
                @Override
                public void onPlayStart() {
                    startRecordReal();
                }

                @Override
                public void onPlayError() {
                    startRecordReal();
                }
            });
        }

        // Three cases: nothing paused but time already recorded starts the track with recordTime
        // passed in; no recording yet plays from the start; otherwise a different URL restarts
        // with recordTime and the same track resumes.
        if (musicPlayer.getPausePosition() <= 0 && recordTime > 0) {
            musicPlayer.play(music, recordTime);
        } else if (recordTime <= 0) {
            musicPlayer.play(music);
        } else {
            Music currentPlayingMusic = musicPlayer.getMusic();
            // A null current track falls through to resume.
            if (currentPlayingMusic != null && !music.url.equals(currentPlayingMusic.url)) {
                musicPlayer.play(music, recordTime);
            } else {
                musicPlayer.resume();
            }
        }
    }

    private void pauseBackgroundMusic() {
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disabled until the resumed recorder calls onReady.
        mRecordBtn.setEnabled(false);
        mShortAudioRecorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a preview or ends the current section before the recorder
        // itself pauses.
        if (mState == State.Playing) {
            pausePlay();
        } else {
            stopRecord();
        }
        mShortAudioRecorder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShortAudioRecorder.destroy();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // Set last, so the ticker may wake once more after the recorder is destroyed.
        isDestory = true;
    }

    @Override
    public void onReady() {
        // Recorder callbacks may come off the main thread, so view changes are posted to the UI
        // thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setEnabled(true);
            }
        });
    }


    @Override
    public void onError(int code) {
        // 5: microphone setup failed
        if (code == 5) {
            mRecordErrorMsg = "麦克风配置错误";
        } else {
            // Any other code is shown with its number appended.
            mRecordErrorMsg = "录音出错: " + code;
        }
        // The message is kept in a field and read later on the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), mRecordErrorMsg);
            }
        });
    }

    @Override
    public void onProgressUpdate(float percent) {
    }

    @Override
    public void onDurationTooShort() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "该语音段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        SLog.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        SLog.i(TAG, "record finishCall time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        //设置了播放和录音的音量后 有录音片段的改变 则立即重生成服务文件
        needMix = true;

        SLog.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onRecordCompleted() {
        // Reaching the configured maximum ends the section as if the user pressed stop.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "已达到录音总时长");
                stopRecord();
            }
        });
    }
    //endregion

    //region 删除音频

    public void onClickDelete() {
        // The open section is closed before asking, so cancelling keeps everything recorded so
        // far.
        if (mState == State.Recording) {
            stopRecord();
        }
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("提示", "确定要重录吗？", "取消", "重录");
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteAllSections();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "delete_voice");
    }

    private void deleteAllSections() {
        // The UI and timer are reset before the recorder drops its sections; onSectionDecreased
        // only logs.
        resetRecord();
        mShortAudioRecorder.deleteAllSections();
    }
    //endregion

    //region 预览音频

    private void pausePlay() {
        // PlayPause stops the ticker counting playTime and lets the next onClickPlay resume rather
        // than rejoin.
        MediaPlayUtil.getInstance().pause();
        mPlayBtn.setImageResource(R.drawable.btn_audition);
        mState = State.PlayPause;
    }

    private void resumePlay() {
        MediaPlayUtil.getInstance().resume();
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
        mState = State.Playing;
    }


    /**
     * Play toggles pause and resume during a preview; from Idle or Recording it rejoins all
     * sections and plays the result via onSaveVideoSuccess.
     */
    public void onClickPlay() {
        if (mState == State.Playing) {
            pausePlay();
            return;
        } else if (mState == State.PlayPause) {
            resumePlay();
            return;
        } else if (mState == State.Recording) {
            stopRecord();
        }
        // The dialog stays up until the prepared listener, a mix result or a failure callback
        // hides it.
        showLoadingDialog(false);
        action = ACTION_PLAY;

        mShortAudioRecorder.concatSections(this);
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        // The joined file path is kept in recordFile before any remix.
        SLog.i(TAG, "concat sections success filePath: " + filePath);
        recordFile = filePath;
        if (needMix) {
            // The volume ratio is the bar's progress over its max, 50/100 giving 0.5f, and every
            // mixer callback is posted to the UI thread.
            new MusicMixerHelper(recordFile, music, new MusicMixerHelper.OnMixedListener() {

                @Override
                public void onMixed(final String filePath) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            mixedFile = filePath;
                            needMix = false;
                            processNextStep(mixedFile);

                        }
                    });
                }


                @Override
                public void onMixing(final String msg) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingDialog(msg, false);
                        }
                    });
                }

                @Override
                public void onError(final String errMsg) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            showErrorToast(errMsg);
                        }
                    });
                }
            }).mix((float) volumeSeekBar.getProgress() / (float) volumeSeekBar.getMax());
        } else {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a remix, processNextStep receives mixedFile, the path kept from the
                    // last completed mix, not recordFile.
                    processNextStep(mixedFile);
                }
            });
        }
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                SLog.d(TAG, "拼接语音段失败: " + errorCode);
                ToastUtils.s(getContext(), "出错了，请重试");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Runs on the calling thread, unlike the failure callback.
        hideLoadingDialog();
    }


    /**
     * action picks the branch: preview hides the dialog and plays, upload keeps the dialog until
     * the upload completes.
     */
    private void processNextStep(String recordFile) {
        if (action == ACTION_PLAY) {
            hideLoadingDialog();
            playAudio(recordFile);
        } else if (action == ACTION_UPLOAD) {
            uploadAudio(recordFile);
        }
        needMix = false;
    }

    private void playAudio(String file) {

        // Listeners are set before play so completion or error returns the button and state to
        // Idle.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mState = State.Idle;
                playProgressbar.setProgress(0);
                mPlayBtn.setImageResource(R.drawable.btn_audition);
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
            @Override
            public void onError() {
                showErrorToast("加载失败，请重试");
                mState = State.Idle;
                playProgressbar.setProgress(0);
                mPlayBtn.setImageResource(R.drawable.btn_audition);
            }
        });
        MediaPlayUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideLoadingDialog();
            }
        });
        playTime = 0;
        // The ring's max is the recorded length, so playTime fills it; a 20,000 ms recording is
        // half full at 10,000.
        playProgressbar.setMax(recordTime);
        playProgressbar.setProgress(0);
        MediaPlayUtil.getInstance().play(file, null);
        // Playing makes the ticker advance playTime from the zero set above.
        mState = State.Playing;
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
    }
    //endregion

    //region 下一步
    public void nextStep() {
        // No time at all and too little time give different messages; both return before any
        // concat.
        if (recordTime <= 0) {
            ToastUtils.s(getContext(), "您还没录制语音");
            return;
        } else if (recordTime < MIN_RECORD_DURATION) {
            ToastUtils.s(getContext(), "录制时间太短了");
            return;
        }
        // A running section is closed and a preview paused so the joined file includes the last
        // section and nothing plays during upload.
        if (mState == State.Recording) {
            stopRecord();
        } else if (mState == State.Playing) {
            pausePlay();
        }
        showLoadingDialog(false);

        // Upload follows the same concat and optional mix path as preview, ending in uploadAudio.
        action = ACTION_UPLOAD;

        mShortAudioRecorder.concatSections(this);
    }

    public int getRecordTime() {
        return recordTime;
    }

    private void uploadAudio(String path) {
        // Uploads under a key from KeyUtils.voice(); the completion handler is the only place the
        // result is used.
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The public URL is the configured domain plus the key echoed in the
                        // response; a missing key throws and is reported as an upload failure.
                        final String publicUrl = QiniuConstants.DOMAIN + response.getString("key");
                        if (type == TYPE_RADIO) {
                            ((PublishRadioMainActivity) getActivity()).gotoAddDetails(publicUrl, music);
                        } else if (type == TYPE_KARAOKE) {
                            ((KaraokeRecordActivity) getActivity()).publish(publicUrl);
                        } else {
                            // Generic uploads post the URL with media type "audio" and zero sizes,
                            // then close the hosting activity.
                            EventBus.getDefault().post(new MediaUploadedEvent("audio", publicUrl, 0, 0));
                            ((Activity) getContext()).finish();
                        }
                    } catch (Exception e) {
                        SLog.d(TAG, "上传失败");
                        e.printStackTrace();
                        showErrorToast("上传失败");
                    }
                } else {
                    SLog.d(TAG, "上传失败:" + info.error);

                    showErrorToast("上传失败");
                }
                // Runs after both success and failure, so the dialog from nextStep always closes.
                hideLoadingDialog();
            }
        }, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the base class; for this one a cancelled result or missing
        // data changes nothing.
        if (requestCode == ChooseMusicActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Music music = (Music) data.getSerializableExtra("music");
                if (music != null) {
                    chooseMusicFL.setVisibility(View.GONE);
                    musicPaneLL.setVisibility(View.VISIBLE);
                    musicTitleTV.setText(music.name);
                    // Only a new track or a different id forces a remix; re-picking the same track
                    // keeps needMix as it was.
                    if (this.music == null || !music.id.equals(this.music.id)) {
                        needMix = true;
                    }
                } else {
                    chooseMusicFL.setVisibility(View.VISIBLE);
                    musicPaneLL.setVisibility(View.GONE);
                }
                // Assigned even when null, which clears the selection and returns to the picker
                // pane.
                this.music = music;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onChooseMusicClick() {
        gotoChooseMusic();
    }

    public void onReChooseMusicClick() {
        gotoChooseMusic();

    }

    /**
     * Any preview is paused or the section ended, and the recorder paused, before the picker
     * opens; its result returns to onActivityResult.
     */
    private void gotoChooseMusic() {
        if (mState == State.Playing) {
            pausePlay();
        } else {
            stopRecord();
        }
        mShortAudioRecorder.pause();
        ChooseMusicActivity.startRadioMusic(this);
    }

    public void onDeleteMusicClick() {
        // Removing the track sets needMix so the next joined file is remixed without the old
        // music.
        music = null;
        needMix = true;
        chooseMusicFL.setVisibility(View.VISIBLE);
        musicPaneLL.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_radio_main;
    }
    //endregion
}
