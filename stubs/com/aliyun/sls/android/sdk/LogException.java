// Stand-in for the Aliyun log service SDK (com.aliyun.sls, old LOGClient API; not served by a registry): a failed post.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {

    public int responseCode;
    private final String errorCode;
    private final String errorMessage;

    public LogException(String errorCode, String errorMessage, Throwable cause, int responseCode) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.responseCode = responseCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
