/*
 * Shows a hidden panel while a voice message is recorded and drives an IfyVoiceRecorder from the
 * speak button's touches. The recorder gets a main-thread handler for volume levels and callbacks
 * for recognized text, countdown and completion. The view updates its two texts from these, hides
 * itself on completion, and passes the countdown and completion on to the caller's callback. A
 * press starts recording, a release inside the button stops it and waits for recognition, and a
 * release above the button or any other action discards it.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.model.IfyVoiceRecorder;
import com.hyphenate.easeui.model.VoiceRecorder;

/**
 * The panel shown while a voice message is recorded from the "press to speak" button: press to
 * record, release to send, slide up and release to cancel. It shows the volume, the seconds left
 * and what the speech recognizer heard.
 */
public class EaseVoiceRecorderView extends LinearLayout {

    public interface EaseVoiceRecorderCallback {
        /**
         * voiceFilePath is null when nothing was recorded.
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, String text);

        void onVoiceRecordCountDown(int secondsLeft);
    }

    public interface IfyVoiceRecognizdCallback {
        void onRecognized(String text, boolean isLast);
    }

    private TextView hintView;
    private TextView textView;
    private VoiceRecorder voiceRecorder;

    /**
     * msg.what carries the volume level that is appended to the hint. The main looper makes the
     * text update run on the UI thread, whichever thread sends the message.
     */
    private final Handler volumeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hintView.setText("手指上滑，取消发送  音量" + msg.what);
        }
    };

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        textView = new TextView(context);
        addView(hintView);
        addView(textView);
        setVisibility(GONE);
        voiceRecorder = new IfyVoiceRecorder(context, volumeHandler, this);
    }

    /**
     * Handles the touches of the "press to speak" button.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording(callback);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the button, so a negative y such as -20 means
                // the finger is above its top edge and a release there would cancel.
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // The same above-the-edge test picks between discarding and sending.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    stopRecording();
                }
                return true;
            // Other actions, such as a cancelled gesture, discard the recording and report the
            // event as not handled.
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    public void startRecording(final EaseVoiceRecorderCallback callback) {
        // A second press while recording is ignored, so one recording never gets two sets of
        // callbacks.
        if (voiceRecorder.isRecording()) {
            return;
        }
        setVisibility(VISIBLE);
        hintView.setText("手指上滑，取消发送");
        textView.setText("");
        voiceRecorder.startRecording(getContext(), new IfyVoiceRecognizdCallback() {
            @Override
            public void onRecognized(String text, boolean isLast) {
                textView.setText(text);
            }
        }, new EaseVoiceRecorderCallback() {
            @Override
            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, String text) {
                // The panel is hidden before forwarding, so the caller's callback runs with it
                // already gone; voiceFilePath may be null when nothing was recorded.
                setVisibility(GONE);
                if (callback != null) {
                    callback.onVoiceRecordComplete(voiceFilePath, voiceTimeLength, text);
                }
            }

            @Override
            public void onVoiceRecordCountDown(int secondsLeft) {
                // The seconds left are shown with a trailing quote mark, so 5 is shown as 5".
                textView.setText(secondsLeft + "\"");
                if (callback != null) {
                    callback.onVoiceRecordCountDown(secondsLeft);
                }
            }
        });
    }

    public void stopRecording() {
        if (voiceRecorder.isRecording()) {
            // The panel stays visible with the recognizing hint until the completion callback
            // hides it. A stop while not recording changes nothing.
            voiceRecorder.stopRecoding();
            showProcessing();
        }
    }

    public void discardRecording() {
        // Unlike stop, this always reaches the recorder and hides the panel at once, without
        // waiting for completion.
        voiceRecorder.discardRecording();
        setVisibility(GONE);
    }

    /**
     * The recording has ended and what was said is being recognized.
     */
    public void showProcessing() {
        hintView.setText("正在识别...");
    }
}
