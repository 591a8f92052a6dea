// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served by a registry; speech recognition is not rebuilt): one result, as JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
