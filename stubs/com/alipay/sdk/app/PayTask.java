// Stand-in for the Alipay SDK (com.alipay, not served by a registry; no payment service here): a payment never
// goes through. payV2 answers as Alipay does when the user cancels (resultStatus "6001"). Only a test may make the
// next payment answer otherwise, through setNextAnswerForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's status for a payment the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> nextAnswer;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call and answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            if (nextAnswer != null) {
                Map<String, String> answer = nextAnswer;
                nextAnswer = null;
                return answer;
            }
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_CANCELLED);
        answer.put("result", "");
        answer.put("memo", "用户取消");
        return answer;
    }

    /** For tests only: the next payV2 answers with this status and result string, then payments are unpaid again. */
    public static synchronized void setNextAnswerForTest(String resultStatus, String result) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", "");
        nextAnswer = answer;
    }
}
