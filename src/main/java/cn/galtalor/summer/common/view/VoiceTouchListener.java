/*
 * Records a microphone clip while a view is held down. A press starts an AAC/MPEG-4 recorder
 * writing to a timestamped path in the audio directory, and a release stops it and reports the
 * file and its whole seconds to RecordAudioListener. A Handler runnable checks the elapsed time
 * each second and stops the recording itself once it passes 119 seconds, setting isStop so that
 * the later release only frees resources. Clips under one second and gestures cancelled by the
 * system have their file deleted. onTouch returns false, so the view still receives the events for
 * its own handling.
 */
package cn.galtalor.summer.common.view;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;

import java.io.IOException;

public class VoiceTouchListener implements View.OnTouchListener {
    private MediaRecorder mMediaRecorder;
    private int mTime;
    private long mStartTime;
    private String audio_dir=SDCardUtil.getAudioDir();
    private Handler mHandler = new Handler();
    /**
     * True once recording has ended or failed to start before the finger lifts; ACTION_UP then
     * only releases resources instead of stopping a second time.
     */
    private boolean isStop = false;
    /**
     * Set when the clip is dropped, so its file gets deleted.
     */
    private boolean isCanceled=false;
    private String recordPath;

    RecordAudioListener recordAudioListener;
    public VoiceTouchListener(RecordAudioListener recordAudioListener) {
        this.recordAudioListener = recordAudioListener;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCanceled=false;
                isStop=false;
                // The path is the audio directory plus a millisecond timestamp, with no file
                // extension, so each press gets a new name.
                recordPath=audio_dir+System.currentTimeMillis();
                FileUtils.mkdirs(recordPath);
                // A leftover recorder is reset so it can be configured from the start again.
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                } else {
                    mMediaRecorder = new MediaRecorder();
                }
                // 设置麦克风
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // These setters follow MediaRecorder's required order: source, then format, then
                // encoder and its parameters, then output file, all before prepare.
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setAudioSamplingRate(16000);//采样率
                mMediaRecorder.setAudioChannels(1);//音频声道
                mMediaRecorder.setOutputFile(recordPath);
                try {
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                    mStartTime = System.currentTimeMillis();
                    // First duration check after one second; the runnable then reschedules itself.
                    mHandler.postDelayed(runnable, 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was recorded, so release only cleans up.
                    isStop = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isStop) {
                    // Whole seconds, truncated: a 1.9 s press gives 1, while a 0.8 s press gives 0
                    // and is treated as too short in stopRecord.
                    mTime = (int) ((System.currentTimeMillis() - mStartTime) / 1000l);
                    stopRecord();
                    if(isCanceled){  //已取消的录音，删除文件
                        FileUtils.del(recordPath);
                    }
                } else { // 此时当已经停止录音
                    // Either the runnable has already stopped and reported the clip or start
                    // failed, so only the pending check and any remaining recorder are cleared.
                    mHandler.removeCallbacks(runnable);
                    if (mMediaRecorder != null) {
                        mMediaRecorder.release();
                        mMediaRecorder = null;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(runnable);
                if (mMediaRecorder != null) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                // A cancelled gesture never reports a result; its file is removed unless recording
                // had already ended.
                isCanceled=true;
                if (!isStop) {
                    FileUtils.del(recordPath);
                }
                break;
        }
        return false;
    }

    private void stopRecord() {
        if (mMediaRecorder != null) {
            try {
                // Listeners are detached before stopping; stop can throw, for example when no data
                // was captured, so the error is logged and release still runs in finally.
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
                mMediaRecorder.reset();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mMediaRecorder.release();
            }

            mMediaRecorder = null;
        }
        mHandler.removeCallbacks(runnable);
        // Under one second counts as too short: the file is deleted and only tooShort fires, not
        // recorded.
        if(mTime < 1){
            isCanceled=true;
            FileUtils.del(recordPath);
            if (recordAudioListener!=null){
                recordAudioListener.tooShort();
            }
            return;
        }
        if (recordAudioListener!=null){
            recordAudioListener.recorded(recordPath,mTime);
        }
    }
    // 每秒检查一次录音时长，超过上限时自动停止
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            int time = (int) ((System.currentTimeMillis() - mStartTime) / 1000l);
            // An elapsed time of 120 s or more ends the recording, while 119 still reschedules.
            if ((time) > 119) {
                // Set before stopping so that the later ACTION_UP skips stopRecord.
                isStop = true;
                mTime = time;
                stopRecord();
                if (recordAudioListener!=null){
                    recordAudioListener.tooLong();
                }
            } else {
                isStop = false;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public interface RecordAudioListener
    {
        void recorded(String filePath, int seconds);

        void tooShort();

        void tooLong();
    }
}
