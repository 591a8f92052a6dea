// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served by a registry; speech recognition is not rebuilt): the recognizer.
// There is no speech engine here: its start reports ENGINE_UNAVAILABLE to the InitListener and every
// startListening answers that code, so nothing is ever recognized.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The code of every start: no speech engine is installed. */
    public static final int ENGINE_UNAVAILABLE = 21001;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ENGINE_UNAVAILABLE);
        }
        return new SpeechRecognizer();
    }

    /** Sets one parameter; the "params" key with a null value clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        return ENGINE_UNAVAILABLE;
    }

    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
