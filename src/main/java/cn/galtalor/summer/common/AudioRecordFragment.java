/*
 * Records a voice clip in sections, lets the user play it back or start over, and uploads the
 * joined clip. UI clicks drive a four-value State field. A background thread ticks every 100 ms
 * and, depending on that state, adds to recordTime or playTime and refreshes the time labels and
 * seek bar. Both playing and uploading first join the recorded sections through concatSections;
 * the action field, set just before that call, tells onSaveVideoSuccess which one to do. A
 * successful upload posts a MediaUploadedEvent with the file URL and finishes the hosting
 * Activity.
 */
package cn.galtalor.summer.common;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.view.VisualizerView;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.MediaPlayUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLAudioFrameListener;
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

/**
 * Serves as its own recorder state listener and as the save listener passed to concatSections, so
 * recorder callbacks land here; most of them post UI work through ThreadUtil.runOnUiThread before
 * touching views.
 */
public class AudioRecordFragment extends BaseLoadFragment implements PLRecordStateListener, PLVideoSaveListener {

    private static final String TAG = "AudioRecordFragment";
    // 最大录制时长与最小录制时长
    private static final int MAX_RECORD_DURATION = 5 * 60 * 1000;
    /**
     * The 300000 ms cap is used three times: as the recorder's limit, as the seek bar maximum and
     * as the label denominator "05:00". The 5000 ms floor is only checked by uploadAudioIfNeeded.
     */
    private static final int MIN_RECORD_DURATION = 5 * 1000;
    AppCompatSeekBar seekBar;
    View mRecordBtn;
    View mDeleteBtn;
    ImageView mPlayBtn;
    TextView mRecordTimeTips;
    TextView mRecordTips;
    View mStartView;
    View mStopView;
    TextView mTimeTV;
    VisualizerView mVisualizerView;

    private PLShortAudioRecorder mShortAudioRecorder;

    /**
     * Volatile because the ticker thread reads it while UI clicks and player callbacks write it.
     */
    private volatile State mState = State.Idle;
    private String mRecordErrorMsg;

    // 录制总时间，录制时每 100ms 累加
    private volatile int recordTime;
    // 当前播放时间，播放时每 100ms 累加
    private volatile int playTime;
    /**
     * Set in onDestroy. The ticker thread checks it at the top of each loop, so it may run one
     * more tick after destruction before exiting.
     */
    private volatile boolean isDestory = false;
    private String maxDurationTimeStr = null;

    private static final int ACTION_PLAY = 0;
    private static final int ACTION_UPLOAD = 1;
    /**
     * Picks what onSaveVideoSuccess does with the joined file. Play and upload share that one
     * callback, so this must be set before every concatSections call.
     */
    private int action = ACTION_PLAY;

    public static AudioRecordFragment newInstance() {
        return new AudioRecordFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_audio_record;
    }

    /**
     * Builds and prepares the recorder with stereo microphone input, hardware encoding and the
     * 300000 ms cap, so the recorder itself calls onRecordCompleted at the cap. It also hides
     * mVisualizerView, so it must run after the view fields are bound.
     */
    private PLShortAudioRecorder initRecorder() {
        // 1 实例化
        PLShortAudioRecorder shortAudioRecorder = new PLShortAudioRecorder();
        // 2 注册录制状态的回调
        shortAudioRecorder.setRecordStateListener(this);
        // 3 设置麦克风的采样参数
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        // 根据需要设置音频录制的声道数
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);
        // 4 设置音频的编码参数。主要设置是否开启硬编。
        PLAudioEncodeSetting encodeSetting = new PLAudioEncodeSetting();
        encodeSetting.setHWCodecEnabled(true);
        // 根据需要设置音频编码使用的声道数
        encodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1]);
        // 5 其他录制参数的设置，包括最大录制时长，缓存路径等
        PLRecordSetting recordSetting = new PLRecordSetting();
        //设置录制最大值
        recordSetting.setMaxRecordDuration(MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.AUDIO_RECORD_FILE_PATH);
        shortAudioRecorder.prepare(getContext(), microphoneSetting, encodeSetting, recordSetting);
        // Both frame callbacks are empty, so no raw audio or frame-level failure reaches this
        // class.
        shortAudioRecorder.setAudioFrameListener(new PLAudioFrameListener() {
            @Override
            public void onAudioFrameAvailable(byte[] data, long timestamps) {
            }

            @Override
            public void onAudioRecordFailed(int i) {
                //录音失败回调
            }
        });
        // 不显示频谱
        mVisualizerView.setVisibility(View.GONE);
        return shortAudioRecorder;
    }

    /**
     * 对音频数据进行分贝计算
     *
     * @param audioData 音频数据
     * @return 分贝
     */
    private int calculateDecibel(byte[] audioData) {
        // Returns the mean absolute byte value, not a logarithmic level: bytes {10, -20, 30} sum
        // to 60, and 60 / 3 gives 20. An empty array divides by zero and throws
        // ArithmeticException.
        int db = 0;
        int sum = 0;
        for (int i = 0; i < audioData.length; i++) {
            sum += Math.abs(audioData[i]);
        }
        db = sum / audioData.length;
        return db;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mShortAudioRecorder = initRecorder();

        // Caches the right half of every label: 300000 ms becomes 300 s, which is 5 min 0 s,
        // giving "05:00".
        maxDurationTimeStr = getTimeStr(MAX_RECORD_DURATION);
        // The bar works in milliseconds, so its max and progress share units with recordTime and
        // playTime.
        seekBar.setMax(MAX_RECORD_DURATION);
        resetRecord();

        // 禁止用户拖动
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the bar display-only; its progress moves only
                // through refreshProgressView.
                return true;
            }
        });
        // Starts the 100 ms ticker that drives the labels for the life of the fragment.
        startThread();
    }

    /**
     * Zeroes the recorded total and disables delete and play; setStartView turns them back on once
     * a section begins.
     */
    private void resetRecord() {
        recordTime = 0;
        refreshProgressView(0);
        mDeleteBtn.setEnabled(false);
        mPlayBtn.setEnabled(false);
    }

    /**
     * Toggles recording and stops any playback before a new section starts. recordTime sums all
     * sections, so once it passes MAX_RECORD_DURATION a new section is refused with a toast.
     */
    public void onClickRecord() {
        SLog.d(TAG, "onClickRecord");
        if (mState == State.Recording) {
            stopRecord();
        } else {
            if (recordTime > MAX_RECORD_DURATION) {
                ToastUtils.s(getContext(), "已达到录音总时长");
                return;
            } else {
                MediaPlayUtil.getInstance().stop();
                startRecord();
            }
        }
    }

    private void startThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each tick adds 100 to recordTime while Recording, or to playTime while Playing,
                // and posts the new value to the UI. Idle and PlayPause leave both counters alone,
                // so a paused playback resumes counting where it stopped. An interrupt only cuts
                // one sleep short.
                while (true) {
                    if (isDestory) {
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mState == State.Recording) {
                        recordTime += 100;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
     * Formats whole seconds as mm:ss and drops leftover milliseconds: 61500 ms gives 61 s, which
     * prints as "01:01", and 59999 ms prints as "00:59". Minutes are not capped, so 3600000 ms
     * gives "60:00".
     */
    private String getTimeStr(int timeMs) {
        int seconds = timeMs / 1000;
        String timeStr;
        if (seconds >= 60) {
            int min = seconds / 60;
            seconds = seconds - min * 60;
            timeStr = String.format("%02d:%02d", min, seconds);
        } else {
            timeStr = String.format("00:%02d", seconds);
        }
        return timeStr;
    }


    /**
     * Writes text such as "01:01/05:00" to both labels and moves the seek bar to the same
     * millisecond value.
     */
    private void refreshProgressView(int timeMs) {
        String curTimeStr = getTimeStr(timeMs);
        String timeStr = curTimeStr + "/" + maxDurationTimeStr;
        mRecordTimeTips.setText(timeStr);
        mTimeTV.setText(timeStr);
        seekBar.setProgress(timeMs);
    }

    private void startRecord() {
        // If beginSection returns false, nothing started, so the state and the buttons stay as
        // they were.
        if (!mShortAudioRecorder.beginSection()) {
            //开始录制失败
            ToastUtils.s(getContext(), "无法开始录制");
            return;
        }
        setStartView();
    }

    private void setStartView() {
        // Recording is what makes the ticker count recordTime. Delete and play are enabled here
        // because a section now exists.
        mState = State.Recording;
        mRecordTips.setText("麦克风正在录音");
        mStartView.setVisibility(View.INVISIBLE);
        mStopView.setVisibility(View.VISIBLE);
        mDeleteBtn.setEnabled(true);
        mPlayBtn.setEnabled(true);
    }

    private void stopRecord() {
        // The section is closed in the recorder before the state drops to Idle, which stops the
        // ticker counting.
        mShortAudioRecorder.endSection();
        setStopView();
    }

    private void setStopView() {
        mState = State.Idle;
        mRecordTips.setText("录音已停止");
        mStartView.setVisibility(View.VISIBLE);
        mStopView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The record button stays disabled until the recorder reports onReady after resume.
        mRecordBtn.setEnabled(false);
        mShortAudioRecorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An open section is ended before the recorder pauses. Playback is paused rather than
        // stopped, so the play button can resume it.
        if (mState == State.Recording) {
            stopRecord();
        }
        mShortAudioRecorder.pause();
        if (mState == State.Playing) {
            pausePlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShortAudioRecorder.destroy();
        // The flag is set after the recorder is destroyed, which ends the ticker thread on its
        // next loop.
        isDestory = true;
    }

    public void onClickDelete() {
        // Recording is stopped before the dialog appears, so the section is closed even if the
        // user cancels. Sections are discarded only on confirm.
        if (mState == State.Recording) {
            stopRecord();
        }
        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("提示", "确定要重录吗？", "取消", "重录");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteAllSections();
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "delete_voice");
    }

    /**
     * Resets the counter and buttons first, then drops every section the recorder holds.
     */
    private void deleteAllSections() {
        resetRecord();
        mShortAudioRecorder.deleteAllSections();
    }


    /**
     * Idle covers both "nothing recorded" and "recording stopped". PlayPause is reached only from
     * Playing, through pausePlay.
     */
    private enum State {
        Idle,
        Recording,
        Playing,
        PlayPause
    }

    private void pausePlay() {
        MediaPlayUtil.getInstance().pause();
        mPlayBtn.setImageResource(R.drawable.btn_audition);
        // PlayPause halts playTime in the ticker, and the next play click goes to resumePlay.
        mState = State.PlayPause;
    }

    private void resumePlay() {
        MediaPlayUtil.getInstance().resume();
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
        mState = State.Playing;
    }

    /**
     * If playback exists, a click pauses or resumes it. Otherwise it ends any recording and joins
     * the sections; the file is then played from onSaveVideoSuccess, with the loading dialog shown
     * until then.
     */
    public void onClickPlay() {
        if (mState == State.Playing) {
            pausePlay();
        } else if (mState == State.PlayPause) {
            resumePlay();
        } else {
            if (mState == State.Recording) {
                stopRecord();
            }
            showLoadingDialog();
            action = ACTION_PLAY;
            //拼接已录制的语音段，完成后播放
            mShortAudioRecorder.concatSections(this);
        }
    }

    @Override
    public void onReady() {
        //录制准备就绪回调
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        // 错误类型回调
        if (errorCode == 5) {
            mRecordErrorMsg = "麦克风配置错误";
        } else {
            mRecordErrorMsg = "录音出错: " + errorCode;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), mRecordErrorMsg);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        // 当前语音段时长太短回调
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "该语音段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        // 开始录制成功回调
        SLog.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        // 录制停止回调
        SLog.i(TAG, "record finishCall time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long sectionBeginTimestamp, long currentTimeStamp, int recordingDurationMs) {
        // 暂不处理
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    /**
     * Fires when the recorder reaches the cap set in initRecorder. The section is then ended on
     * the UI thread, the same way as a manual stop.
     */
    @Override
    public void onRecordCompleted() {
        //最大录制时长 回调
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "已达到录音总时长");
                stopRecord();
            }
        });
    }


    @Override
    public void onSaveVideoFailed(final int errorCode) {
        // 拼接语音段失败回调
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
        hideLoadingDialog();
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        // 拼接成功，根据 action 播放或上传
        SLog.i(TAG, "concat sections success filePath: " + filePath);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For play, the dialog is hidden here and again in onPrepared. For upload, it
                // stays up until the upload completes.
                if (action == ACTION_PLAY) {
                    hideLoadingDialog();
                    playAudio(filePath);
                } else if (action == ACTION_UPLOAD) {
                    uploadAudio(filePath);
                }
            }
        });
    }

    private void playAudio(final String filePath) {
        // Listeners are set before play starts, so that completion and errors return the state to
        // Idle and restore the play icon.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = State.Idle;
                mPlayBtn.setImageResource(R.drawable.btn_audition);
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {

            @Override
            public void onError() {
                showErrorToast("加载失败，请重试");
                mState = State.Idle;
                mPlayBtn.setImageResource(R.drawable.btn_audition);
            }
        });
        MediaPlayUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideLoadingDialog();
            }
        });
        // playTime restarts at 0, so the labels and seek bar follow the playback position instead
        // of the recorded total.
        playTime = 0;
        MediaPlayUtil.getInstance().play(filePath, null);
        mState = State.Playing;
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
    }

    public void uploadAudioIfNeeded() {
        // Refuses when nothing is recorded or the total is under 5000 ms (for example, 3000 ms
        // shows the too-short toast). Otherwise it ends recording and joins the sections with
        // action set to upload.
        if (recordTime <= 0) {
            ToastUtils.s(getContext(), "您还没录制语音");
            return;
        } else if (recordTime < MIN_RECORD_DURATION) {
            ToastUtils.s(getContext(), "录制时间太短了");
            return;
        }
        if (mState == State.Recording) {
            stopRecord();
        }
        showLoadingDialog();
        action = ACTION_UPLOAD;
        //拼接已录制的语音段，完成后上传
        mShortAudioRecorder.concatSections(this);
    }

    /**
     * Returns the summed milliseconds of all recorded sections; this is 0 after a reset.
     */
    public int getRecordTime() {
        return recordTime;
    }

    private void uploadAudio(String filePath) {
        // Uploads under a key from KeyUtils.voice(). On success, the URL is QiniuConstants.DOMAIN
        // plus the returned key; it is posted as an "audio" MediaUploadedEvent, and then the
        // Activity from getContext is finished. A failed request or a missing key shows the same
        // error toast. The loading dialog is hidden in every case.
        MyUploadManager.getInstance().put(filePath, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String videoPath = QiniuConstants.DOMAIN + response.getString("key");
                        EventBus.getDefault().post(new MediaUploadedEvent("audio", videoPath, 0, 0));
                        ((Activity) getContext()).finish();
                    } catch (Exception e) {
                        SLog.d(TAG, "上传失败");
                        e.printStackTrace();
                        showErrorToast("上传失败");
                    }
                } else {
                    SLog.d(TAG, "上传失败:" + info.error);
                    showErrorToast("上传失败");
                }
                hideLoadingDialog();
            }
        }, null);
    }


}
