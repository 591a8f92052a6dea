/*
 * Wraps the iFlytek cloud SpeechRecognizer to turn Mandarin speech into text, either with
 * asr_audio_path set to a caller's file (recognizeVoice) or reading audio from a given file
 * (recognize). Each recognize call first refuses the request if a session is already listening.
 * Otherwise it clears the collected text, stores the caller's listener, applies parameters through
 * setParam and starts listening with mRecognizerListener. That internal listener forwards volume,
 * end of speech, text and errors to the stored listener, and parseResult merges each partial JSON
 * result into the full text so far. reset clears this state after an error, a last result or a
 * failed start.
 */
package com.hyphenate.easeui.ifly;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.hyphenate.util.EMLog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SummerSpeechRecognizer {

    private static final String TAG = SummerSpeechRecognizer.class.getSimpleName();
    private static SummerSpeechRecognizer sSummerSpeechRecognizer;

    public SummerSpeechRecognizer(Context context) {
        // mInitListener only logs the init code, and nothing here waits for init to finish before
        // a recognize call.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
    }

    private SpeechRecognizer mIat;
    /**
     * Partial results keyed by the sn field of each JSON result; LinkedHashMap keeps insertion
     * order, so joining the values rebuilds the text in arrival order.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            EMLog.d(TAG, "SpeechRecognizer init() code = " + code);
        }
    };
    private OnRecognizedListener resultListener;
    /**
     * Return code of the latest startListening call; any value other than 0 is reported through
     * onFail and clears the session.
     */
    int ret = 0;
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            EMLog.d(TAG, "start listening...");
        }

        @Override
        public void onError(SpeechError error) {
            EMLog.d(TAG, "listening error, code =" + error.getErrorCode());
            if (resultListener != null) {
                resultListener.onFail("SpeechError:" + error.getErrorDescription());
            }
            // Once the listener is dropped after an error, any callbacks that still arrive from
            // this session reach no one.
            reset();
        }

        @Override
        public void onEndOfSpeech() {
            EMLog.d(TAG, "onEndOfSpeech...");
            if (resultListener != null) {
                resultListener.onEndOfSpeech();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            EMLog.d(TAG, "recognize result: " + results.getResultString());

            if (resultListener != null) {
                // The text passed on is the whole transcript so far, not just this segment,
                // because parseResult joins every stored segment.
                resultListener.onRecognized(parseResult(results), isLast);
            }

            if (isLast) {
                // Only the last result ends the session; earlier ones keep the listener and the
                // collected segments.
                reset();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (resultListener != null) {
                resultListener.onVolumeChanged(volume, data);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public void recognizeVoice(String voiceFile, OnRecognizedListener onRecognizedListener) {
        // A second request while listening is refused through its own listener, so the running
        // session's listener is left untouched.
        if(mIat.isListening()){
            EMLog.d(TAG, "Recognizer is busy!!");
            if (onRecognizedListener != null) {
                onRecognizedListener.onFail("Recognizer is busy!!");
            }

            return;
        }

        // Cleared so segments from the previous session do not leak into this transcript.
        mIatResults.clear();
        resultListener = onRecognizedListener;
        setParam(voiceFile);
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            if (resultListener != null) {
                resultListener.onFail("识别失败,错误码：" + ret);
            }

            reset();
        }
    }

    public void recognize(String voiceFile, OnRecognizedListener onRecognizedListener) {
        if(mIat.isListening()){
            EMLog.d(TAG, "Recognizer is busy!!");
            if (onRecognizedListener != null) {
                onRecognizedListener.onFail("Recognizer is busy!!");
            }

            return;
        }

        mIatResults.clear();
        resultListener = onRecognizedListener;
        // Here the fixed path under external storage is passed as asr_audio_path, while the
        // caller's file is the input source set below.
        setParam(Environment.getExternalStorageDirectory()
                + "/msc/iat.wav");
        mIat.setParameter("audio_source", "-2");//识别本地音频
        EMLog.d(TAG, "recognize-->" + voiceFile);
        mIat.setParameter("asr_source_path", voiceFile);//音频地址
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            EMLog.d(TAG, "识别失败,错误码：" + ret);
            if (resultListener != null) {
                resultListener.onFail("识别失败,错误码：" + ret);
            }


            mIat.cancel();
            reset();
        }
    }

    private void setParam(String filePath) {
        // 清空参数
        mIat.setParameter("params", null);
        // A speech_timeout of 60000 equals the 60000 ms countdown that IfyVoiceRecorder runs.
        mIat.setParameter("speech_timeout", "60000");
        mIat.setParameter("timeout", "50000");
        mIat.setParameter("engine_type", "cloud");
        // JSON results are needed because parseResult reads the sn field from them.
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        mIat.setParameter("vad_bos", "10000");
        mIat.setParameter("vad_eos", "10000");
        mIat.setParameter("asr_ptt", "1");
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", filePath);
    }

    private String parseResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If parsing throws, sn stays null and the segment is stored under the null key, which
            // LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces that segment's text but keeps its place, e.g. sn 1 "a", sn 2 "b",
        // then sn 2 "c" gives "ac".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        return resultBuffer.toString();
    }

    public void stop() {
        // This does not call reset, so the listener and collected segments stay in place for any
        // further callbacks.
        mIat.stopListening();
    }

    private void reset() {
        mIatResults.clear();
        resultListener = null;
    }

    public void destroy() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * Callback contract for one session: onRecognized gets the accumulated text, with isLast
     * marking the final one, and onFail gets a message for busy, start or recognizer errors.
     */
    public interface OnRecognizedListener {

        void onVolumeChanged(int volume, byte[] data);
        void onEndOfSpeech();
        void onRecognized(String text, boolean isLast);
        void onFail(String msg);

    }

}
