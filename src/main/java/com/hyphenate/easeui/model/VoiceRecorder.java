/*
 * Abstract base for voice recorders. It holds the recording flag, start time, output file and UI
 * handler shared with subclasses. Subclasses implement start, discard and stop, and they set
 * isRecording, voiceFilePath and voiceFileName, which the getters here return.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.os.Handler;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import java.io.File;

public abstract class VoiceRecorder {

	protected boolean isRecording = false;
	protected long startTime;
	protected String voiceFilePath = null;
	protected String voiceFileName = null;
	protected File file;
    /**
     * Receives messages that subclasses build, such as the scaled volume level posted by
     * IfyVoiceRecorder.
     */
    protected Handler handler;
	protected EaseVoiceRecorderView.EaseVoiceRecorderCallback callback;

	public VoiceRecorder(Handler handler){
        this.handler = handler;
    }

	/**
	 * 开始语音录制
	 */
	public abstract String startRecording(Context context, EaseVoiceRecorderView.IfyVoiceRecognizdCallback callback, EaseVoiceRecorderView.EaseVoiceRecorderCallback voiceCallback);

	/*
	 * 取消录音
	 */
	public abstract void discardRecording();

	/*
	 * 停止录音
	 */
	public abstract void stopRecoding();



    public boolean isRecording() {
		return isRecording;
	}

	public String getVoiceFilePath() {
		return voiceFilePath;
	}

	/**
	 * file name, not file path
	 */
	public String getVoiceFileName() {
		return voiceFileName;
	}


}
