/*
 * Records a voice message through SummerSpeechRecognizer, passing it the output file path, so one
 * session gives both a WAV file and its transcript. startRecording builds the file name from the
 * current user and time, starts recognition, starts a 60-second countdown and records the start
 * time. Recognizer callbacks drive the rest: volume levels go to the handler, end of speech calls
 * stopRecoding and shows processing on the view, and the last result or a failure calls
 * recordRealEnd. That method reports the file, duration and text, or nulls, to the
 * EaseVoiceRecorderCallback.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ifly.SummerSpeechRecognizer;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.Date;

public class IfyVoiceRecorder extends VoiceRecorder {
    private static final String TAG = SummerSpeechRecognizer.class.getSimpleName();
    /**
     * Set by discardRecording and checked in recordRealEnd, so a session that ends after a discard
     * reports no file.
     */
    protected boolean isDiscard = false;
    private Context context;
    static final String EXTENSION = ".wav";
    SummerSpeechRecognizer mSummerSpeechRecognizer;
    /**
     * Whole seconds between startTime and stopRecoding; it stays 0 if the session ends without
     * stopRecoding being called.
     */
    private int recordTimeSeconds;
    /**
     * Latest accumulated transcript, which onFail reports as whatever was recognized before the
     * failure.
     */
    private String text;
    private EaseVoiceRecorderView recorderView;

    public IfyVoiceRecorder(Context context, Handler handler, EaseVoiceRecorderView recorderView)
    {
        super(handler);
        this.context = context;
        this.recorderView = recorderView;
        mSummerSpeechRecognizer = new SummerSpeechRecognizer(context);
    }

    /**
     * start recording to the file
     */
    @Override
    public String startRecording(Context context, final EaseVoiceRecorderView.IfyVoiceRecognizdCallback callback, EaseVoiceRecorderView.EaseVoiceRecorderCallback voiceCallback) {
        voiceFileName = getVoiceFileName(EMClient.getInstance().getCurrentUser());
        voiceFilePath = PathUtil.getInstance().getVoicePath() + "/" + voiceFileName;
        file = new File(voiceFilePath);

        //存储
        this.callback = voiceCallback;

        //初始化
        isRecording = true;
        isDiscard = false;
        // Cleared so a failure before any result reports null text rather than the previous
        // session's text.
        text = null;
        mSummerSpeechRecognizer.recognizeVoice(voiceFilePath, new SummerSpeechRecognizer.OnRecognizedListener() {
            @Override
            public void onRecognized(String text, boolean isLast) {
                IfyVoiceRecorder.this.text = text;
                if(callback != null){
                    callback.onRecognized(text, isLast);
                }
                // recordRealEnd acts only when isLast is true; earlier partial results just update
                // text.
                recordRealEnd(text, isLast);
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                Message message = new Message();
                // Scales the volume and rounds up before posting it as Message.what, e.g. volume
                // 30 gives 13.2, which is sent as 14.
                int voiceSize = (int) Math.ceil(volume*0.44f);
                message.what = voiceSize;
                handler.sendMessage(message);
            }

            @Override
            public void onEndOfSpeech() {
                // The recognizer is stopped and the timing taken as soon as speech ends; the final
                // transcript and recordRealEnd come later through onRecognized.
                stopRecoding();
                recorderView.showProcessing();
            }

            @Override
            public void onFail(String msg) {
                // Passes the last stored text with isEnd true, so a failure still ends the session
                // and reports the file if it exists and is not empty.
                recordRealEnd(text, true);
            }
        });

        recordTimeSeconds = 0;
        countDownTimer.start();

        startTime = new Date().getTime();
        EMLog.d(TAG, "start voice recording to file:" + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * discard the recording and delete the file
     */
    @Override
    public void discardRecording() {
        isDiscard = true;
        // Any RuntimeException from stopping or deleting is ignored, so isRecording and the
        // countdown are still reset below.
        try {
            mSummerSpeechRecognizer.stop();
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
        } catch (RuntimeException e) {
        }
        isRecording = false;
        cancelCountDown();
    }

    private void cancelCountDown(){
        if (countDownTimer != null) {
            try{
                countDownTimer.cancel();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopRecoding() {
        mSummerSpeechRecognizer.stop();
        // The cast applies to the millisecond difference before dividing, so 2500 ms gives 2
        // seconds.
        recordTimeSeconds = (int) (new Date().getTime() - startTime)/1000;
        EMLog.d(TAG, "voice recording end. seconds:" + recordTimeSeconds);
        cancelCountDown();

    }

    private void recordRealEnd(String text, boolean isEnd)
    {
        if (isEnd) {

            isRecording = false;

            if (!isDiscard && file != null && file.exists() && file.isFile()) {
                EMLog.d(TAG, "voice recording real end. file length:" + file.length() );
                // An empty file is deleted and reported as no recording, along with a toast about
                // missing recording permission.
                if (file.length() == 0) {
                    file.delete();
                    Toast.makeText(context, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();

                    if(callback != null){
                        callback.onVoiceRecordComplete(null, 0, null);
                    }

                } else {
                    if(callback != null){
                        callback.onVoiceRecordComplete(getVoiceFilePath(), recordTimeSeconds, text);
                    }

                }
                cancelCountDown();
            } else {
                // Reached when the session was discarded or the file is missing; the callback gets
                // nulls and 0 seconds.
                EMLog.d(TAG, "voice recording file NOT exist!!! may be discard!!");
                if(callback != null){
                    callback.onVoiceRecordComplete(null, 0, null);
                }
            }



        }
    }


    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        // Keeps the first 15 characters of Time.toString(), the date and time down to the second,
        // so the name is the user id, then that timestamp, then .wav.
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }

    @Override
    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    @Override
    public String getVoiceFileName() {
        return voiceFileName;
    }

    /**
     * Ticks every second for 60 seconds and reports the remaining whole seconds, e.g. 59500 ms
     * left gives 59; onFinish does nothing, so reaching zero does not stop the recording.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if(callback != null){
                callback.onVoiceRecordCountDown((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
        }
    };


}
