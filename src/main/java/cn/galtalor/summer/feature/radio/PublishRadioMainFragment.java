/*
 * Drives a voice-recording screen where the user records audio in sections, optionally over a
 * background track, auditions the joined result and uploads it before the host activity moves on.
 * A background thread ticks every 100 ms and, depending on mState, adds to recordTime or playTime
 * and refreshes the time label on the UI thread, so the shown duration comes from this counter,
 * not from the recorder. Audition and upload start the same way: the recorder joins its sections
 * and reports back through onSaveVideoSuccess. There the needMix flag decides whether the music is
 * mixed in first, and the action field decides whether the file is played or uploaded.
 */
package cn.galtalor.summer.feature.radio;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.third.qiniu.KeyUtils;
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

import de.mrapp.android.util.ThreadUtil;

import org.json.JSONObject;

/**
 * Serves as the recorder's state listener and as the save listener passed to concatSections, so
 * recording events and join results both arrive here.
 */
public class PublishRadioMainFragment extends BaseLoadFragment implements PLRecordStateListener, PLVideoSaveListener {


    private static final String TAG = PublishRadioMainFragment.class.getSimpleName();

    @BindView(R.id.record)
    View mRecordBtn;
    @BindView(R.id.delete)
    View mDeleteBtn;
    @BindView(R.id.play)
    ImageView mPlayBtn;
    @BindView(R.id.record_time_tip_tv)
    TextView mRecordTimeTips;
    @BindView(R.id.record_tips_tv)
    TextView mRecordTips;
    @BindView(R.id.start_view)
    View mStartView;
    @BindView(R.id.stop_view)
    View mStopView;

    private PLShortAudioRecorder mShortAudioRecorder;
    /**
     * Volatile because the timer thread reads it while the UI thread writes it; the timer counts
     * only while it is Recording or Playing.
     */
    private volatile State mState = State.Idle;
    /**
     * Chosen before each concatSections call and read in processNextStep once the joined file is
     * ready.
     */
    private static final int ACTION_PLAY = 0;
    private static final int ACTION_UPLOAD = 1;
    private String recordFile;//录制好的音频文件
    private String mixedFile;//混合音轨后的文件
    /**
     * Milliseconds recorded, added by the timer thread in 100 ms steps and reset to 0 by
     * resetRecord; also serves as the music start offset and as the playback bar maximum.
     */
    private volatile int recordTime;
    /**
     * Milliseconds of audition elapsed, reset to 0 by each playAudio call.
     */
    private volatile int playTime;
    /**
     * 15,000 ms, which is 150 timer ticks, before the next step becomes enabled.
     */
    private static final int MIN_RECORD_DURATION = 15 * 1000;
    /**
     * 15 minutes, passed to the recorder as its maximum; getTimeStr's minute field stays at two
     * digits up to this value.
     */
    private static final int MAX_RECORD_DURATION = 15 * 60 * 1000;
    private String mRecordErrorMsg;
    /**
     * Set in onDestroy to end the timer loop, which may still run one more pass of up to 100 ms.
     */
    private volatile boolean isDestory = false;
    @BindView(R.id.play_progressbar)
    CircleProgressBar playProgressbar;
    @BindView(R.id.choose_music_fl)
    View chooseMusicFL;
    @BindView(R.id.music_pane_ll)
    View musicPaneLL;
    @BindView(R.id.music_title_tv)
    TextView musicTitleTV;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar volumeSeekBar;

    private int action = ACTION_PLAY;
    /**
     * Set whenever the mixed output may be stale: a new section, a user volume change while music
     * is set, or a different or removed track. Cleared after mixing and in processNextStep.
     */
    private boolean needMix = false;
    private Music music;

    //播放音乐器相关
    private MusicPlayer musicPlayer;
    @BindView(R.id.loading_music_pb)
    ProgressBar loadingMusicPB;

    public PublishRadioMainFragment() {
    }

    public static PublishRadioMainFragment newInstance() {
        return new PublishRadioMainFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_radio_main;
    }

    /**
     * Sets up stereo microphone input, hardware encoding, a 15-minute limit and the cache and
     * output paths from Config, then prepares the recorder; readiness is reported later through
     * onReady.
     */
    private PLShortAudioRecorder initRecorder(){
        PLShortAudioRecorder shortAudioRecorder = new PLShortAudioRecorder();
        shortAudioRecorder.setRecordStateListener(this);
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1]);
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.AUDIO_RECORD_FILE_PATH);
        shortAudioRecorder.prepare(getContext(), microphoneSetting, audioEncodeSetting, recordSetting);
        return shortAudioRecorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The slider starts halfway, so the mix weight is 0.5 unless the user moves it.
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(50);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes, such as the setProgress call above, are ignored, so they
                // do not force a remix.
                if(fromUser && music != null) {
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
        // The recorder is created before resetRecord and the timer start, and onResume relies on
        // this field being set.
        mShortAudioRecorder = initRecorder();
        resetRecord();
        startThread();
    }

    /**
     * Zeroes the counter and disables the next step, delete and play until a new section starts;
     * the cast assumes the host is PublishRadioMainActivity.
     */
    private void resetRecord(){
        recordTime = 0;
        ((PublishRadioMainActivity)getActivity()).setNexStepEnable(false);
        refreshProgressView(recordTime);
        mDeleteBtn.setEnabled(false);
        mPlayBtn.setEnabled(false);
    }

    @OnClick(R.id.start_view)
    public void onClickStart(){
        // Checks the counter against the limit here; the recorder's own limit arrives through
        // onRecordCompleted.
        if(recordTime > MAX_RECORD_DURATION){
            ToastUtils.s(getContext(), "已达到录音总时长");
            return;
        }
        // Audition playback goes through the shared MediaPlayUtil instance, which is stopped
        // before a new section starts.
        MediaPlayUtil.getInstance().stop();
        startRecord();
    }
    @OnClick(R.id.stop_view)
    public void onClickStop(){
        // Clicks while idle or auditioning do nothing.
        if(mState == State.Recording){
            stopRecord();
        }
    }

    /**
     * Each pass sleeps 100 ms and adds 100 to the counter that matches the current state, so the
     * counts are approximate because time spent outside the sleep is not measured. View updates
     * are posted to the UI thread because this worker advances the counters.
     */
    private void startThread() {
        final Thread animationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDestory) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(mState == State.Recording){
                        recordTime += 100;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Once the counter reaches 15,000 ms, after 150 recording ticks,
                                // the activity's next step is enabled, and this repeats on every
                                // later tick.
                                if(recordTime >= MIN_RECORD_DURATION) {
                                    ((PublishRadioMainActivity)getActivity()).setNexStepEnable(true);//到达最短时间后就允许点击下一步了
                                }
                                refreshProgressView(recordTime);
                            }
                        });
                    } else if(mState == State.Playing){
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
        });
        animationThread.start();
    }

    /**
     * Formats milliseconds as mm:ss and drops partial seconds: 75,400 gives sec 75, so min 1 and
     * sec 15, which prints 01:15, while 9,999 prints 00:09.
     */
    private String getTimeStr(int time){
        int sec = time / 1000;
        if(sec >= 60){
            int min = sec / 60;
            sec = sec - min * 60;
            return String.format("%02d:%02d",min,sec);
        } else {
            return String.format("00:%02d",sec);
        }
    }

    /**
     * The label always shows the time, but the circular bar moves only during playback, where its
     * maximum is recordTime.
     */
    private void refreshProgressView(int time){
        //设置时间
        String timeStr = getTimeStr(time);
        mRecordTimeTips.setText(timeStr);

        //设置进度
        if(mState == State.Playing){
            playProgressbar.setProgress(time);
        }

    }

    /**
     * With a track that has a URL, recording starts only after the music player reports start or
     * error; without one it begins at once.
     */
    private void startRecord() {
        if (music != null && !TextUtils.isEmpty(music.url)) {
            playBackgroundMusic();
        } else {
            startRecordReal();
        }
    }

    private void startRecordReal(){
        // When beginSection returns false, the state and views stay as they were and only a toast
        // appears.
        if (!mShortAudioRecorder.beginSection()) {
            ToastUtils.s(getContext(), "无法开始录制");
        } else {
            setStartView();
        }
    }

    private void setLoadingView() {
        loadingMusicPB.setVisibility(View.VISIBLE);
        mStartView.setVisibility(View.INVISIBLE);
        mStopView.setVisibility(View.INVISIBLE);
    }

    /**
     * Delete and play become enabled once a section is running, and the stop control replaces the
     * start control.
     */
    private void setStartView() {
        mState = State.Recording;
        playProgressbar.setProgress(0);
        mRecordTips.setText("麦克风正在录音");
        loadingMusicPB.setVisibility(View.INVISIBLE);
        mStartView.setVisibility(View.INVISIBLE);
        mStopView.setVisibility(View.VISIBLE);

        mDeleteBtn.setEnabled(true);
        mPlayBtn.setEnabled(true);
    }

    /**
     * Ends the current section, returns to Idle and pauses the music so the next section can pick
     * it up at the same point.
     */
    private void stopRecord(){
        mShortAudioRecorder.endSection();
        setStopView();
        if (music != null && !TextUtils.isEmpty(music.url)) {
            pauseBackgroundMusic();
        }
    }

    private void setStopView(){
        mState = State.Idle;
        playProgressbar.setProgress(0);
        mRecordTips.setText("录音已停止");
        loadingMusicPB.setVisibility(View.INVISIBLE);
        mStartView.setVisibility(View.VISIBLE);
        mStopView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the spinner, creates the player once with callbacks that both lead to startRecordReal,
     * then picks where the music starts. For example, after 20,000 ms recorded with no pause
     * position, the track plays from 20,000 ms, and with recordTime 0 it plays from the start.
     * With a pause position it resumes, unless the URL differs from the current track, in which
     * case the new track starts at recordTime.
     */
    private void playBackgroundMusic() {
        setLoadingView();
        if(musicPlayer == null) {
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
        if(musicPlayer.getPausePosition() <= 0 && recordTime > 0) {//没有scrap过
            musicPlayer.play(music, recordTime);
        } else if(recordTime <= 0) {//重新来了
            musicPlayer.play(music);
        } else {//scrap后继续
            Music musicNow = musicPlayer.getMusic();
            if(musicNow != null && !music.url.equals(musicNow.url)) {//换歌了
                musicPlayer.play(music, recordTime);
            } else {
                musicPlayer.resume();
            }
        }
    }

    private void pauseBackgroundMusic() {
        if(musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The record button stays disabled until the recorder calls onReady.
        mRecordBtn.setEnabled(false);
        mShortAudioRecorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses an audition and otherwise goes through stopRecord, and only
        // then is the recorder itself paused.
        if(mState == State.Playing) {
            pausePlay();
        } else {
            stopRecord();
        }
        mShortAudioRecorder.pause();
    }

    @Override
    public void onDestroy() {
        // isDestory is set last, so the timer thread stops after the recorder and music player are
        // released.
        super.onDestroy();
        mShortAudioRecorder.destroy();
        if(musicPlayer != null) {
            musicPlayer.release();
        }
        isDestory = true;
    }

    @OnClick(R.id.delete)
    public void onClickDelete(){
        if(mState == State.Recording){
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
    /**
     * Clears the counter and buttons, then asks the recorder to remove every section;
     * onSectionDecreased only logs this.
     */
    private void deleteAllSections(){
        resetRecord();
        mShortAudioRecorder.deleteAllSections();
    }


    /**
     * PlayPause lets the next play click resume playback instead of joining the sections again.
     */
    private void pausePlay(){
        MediaPlayUtil.getInstance().pause();
        mPlayBtn.setImageResource(R.drawable.btn_audition);
        mState = State.PlayPause;
    }
    private void resumePlay(){
        MediaPlayUtil.getInstance().resume();
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
        mState = State.Playing;
    }

    @OnClick(R.id.play)
    public void onClickPlay(){
        if(mState == State.Playing){
            pausePlay();
        } else if(mState == State.PlayPause){
            resumePlay();
        } else {
            if (mState == State.Recording) {
                stopRecord();
            }
            showLoadingDialog(false);
            action = ACTION_PLAY;
            // Passing this routes the result to onSaveVideoSuccess, onSaveVideoFailed or
            // onSaveVideoCanceled.
            mShortAudioRecorder.concatSections(this);
        }
    }

    /**
     * 录音准备完毕
     */
    @Override
    public void onReady() {
        // Enabling the button is posted to the UI thread because it touches a view from a recorder
        // callback.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(int errorCode) {
        // Error code 5 gets a microphone-configuration message; any other code is shown with its
        // number.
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

    /**
     * 保存的录音段太短了.请重录吧
     */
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
        Log.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        Log.i(TAG, "record stop time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Each new section makes any earlier mixed file stale.
        needMix = true;
        Log.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        Log.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onRecordCompleted() {
        // Runs when the recorder reaches its 15-minute limit; the section is ended and the views
        // reset on the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "已达到录音总时长");
                stopRecord();
            }
        });
    }

    /**
     * 拼接工作，没进度
     */
    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                Log.e(TAG, "拼接语音段失败: " + errorCode);
                ToastUtils.s(getContext(), "出错了，请重试");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        hideLoadingDialog();
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        Log.i(TAG, "concat sections success filePath: " + filePath);
        recordFile = filePath;
        if(needMix) {
            MusicMixerHelper musicMixerHelper = new MusicMixerHelper(recordFile, music, new MusicMixerHelper.OnMixedListener() {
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
            });
            // The volume is the slider fraction, so progress 30 of 100 gives 0.3.
            musicMixerHelper.mix(volumeSeekBar.getProgress() * 1f / volumeSeekBar.getMax());
        } else {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no remix pending, the file from the previous mix is played or uploaded
                    // again.
                    processNextStep(mixedFile);
                }
            });
        }
    }

    /**
     * For playback the loading dialog is hidden here; for upload it stays up until the upload
     * callback finishes.
     */
    private void processNextStep(String filePath) {
        if(action == ACTION_PLAY){
            hideLoadingDialog();
            playAudio(filePath);
        } else if(action == ACTION_UPLOAD){
            uploadAudio(filePath);
        }
        needMix = false;
    }

    /**
     * Sets completion, error and prepared listeners on the shared player before starting it;
     * completion and error both return to Idle and reset the bar and the button icon. The bar's
     * maximum is recordTime, so playTime ticks fill it: with 30,000 ms recorded, 15 seconds of
     * playback shows half.
     */
    private void playAudio(String url){
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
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
        playProgressbar.setMax(recordTime);
        playProgressbar.setProgress(0);
        MediaPlayUtil.getInstance().play(url, null);
        mState = State.Playing;
        mPlayBtn.setImageResource(R.drawable.icon_audition_pause);
    }

    /**
     * Called by the host activity. It rejects an empty or under-15-second recording, ends
     * recording or pauses an audition, then joins the sections with ACTION_UPLOAD so the result is
     * uploaded instead of played.
     */
    public void nextStep(){
        if(recordTime <= 0){
            ToastUtils.s(getContext(), "您还没录制语音");
            return;
        }
        if(recordTime < MIN_RECORD_DURATION){
            ToastUtils.s(getContext(), "录制时间太短了");
            return;
        }
        if(mState == State.Recording){
            stopRecord();
        } else if(mState == State.Playing){
            pausePlay();
        }
        showLoadingDialog(false);
        action = ACTION_UPLOAD;
        mShortAudioRecorder.concatSections(this);
    }

    public int getRecordTime(){
        return recordTime;
    }

    /**
     * Uploads through the Qiniu manager under a key from KeyUtils.voice(). On success the public
     * URL is QiniuConstants.DOMAIN plus the key returned in the response, and it goes to the
     * activity along with the chosen music. Any failure shows a toast, and the loading dialog is
     * hidden in every case.
     */
    private void uploadAudio(String path){
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if(info.isOK()){
                    try {
                        String fileUrl = QiniuConstants.DOMAIN+response.getString("key");
                        ((PublishRadioMainActivity)getActivity()).gotoAddDetails(fileUrl, music);
                    } catch (Exception e) {
                        Log.e(TAG, "上传失败");
                        e.printStackTrace();
                        showErrorToast("上传失败");
                    }
                } else {
                    Log.e(TAG, "上传失败:" + info.error);
                    showErrorToast("上传失败");
                }
                hideLoadingDialog();
            }
        }, null);
    }

    //选择背景音乐相关
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only ChooseMusicActivity results are handled here, and others go to the superclass. An
        // OK result always replaces music, even with null, which shows the chooser again; needMix
        // is set only for a track whose id is new.
        if(requestCode == ChooseMusicActivity.REQ_CODE){
            if (resultCode == Activity.RESULT_OK && data != null) {
                Music music = (Music) data.getSerializableExtra("music");
                if (music != null) {
                    chooseMusicFL.setVisibility(View.GONE);
                    musicPaneLL.setVisibility(View.VISIBLE);
                    musicTitleTV.setText(music.name);
                    if(this.music == null || !music.id.equals(this.music.id)) {
                        needMix = true;
                    }
                } else {
                    chooseMusicFL.setVisibility(View.VISIBLE);
                    musicPaneLL.setVisibility(View.GONE);
                }
                this.music = music;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.choose_music_fl)
    public void onChooseMusicClick() {
        gotoChooseMusic();
    }

    @OnClick(R.id.re_choose_music_tv)
    public void onReChooseMusicClick() {
        gotoChooseMusic();
    }

    /**
     * Pauses playback, or ends recording, and pauses the recorder before leaving; onResume resumes
     * the recorder on return.
     */
    private void gotoChooseMusic() {
        if(mState == State.Playing) {
            pausePlay();
        } else {
            stopRecord();
        }
        mShortAudioRecorder.pause();
        ChooseMusicActivity.startRadioMusic(PublishRadioMainFragment.this);
    }

    @OnClick(R.id.delete_music_tv)
    public void onDeleteMusicClick() {
        music = null;
        needMix = true;
        chooseMusicFL.setVisibility(View.VISIBLE);
        musicPaneLL.setVisibility(View.GONE);
    }

    /**
     * Idle covers both no recording yet and a stopped one; PlayPause is a paused audition that a
     * play click resumes.
     */
    private enum State{
        Idle,Recording,Playing, PlayPause
    }

}
