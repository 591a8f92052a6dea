package cn.galtalor.summer.feature.vip.model;

import java.util.Map;

/**
 * What the Alipay SDK's payV2 answers: resultStatus ("9000" paid, "8000" processing, "6001"
 * cancelled, other: failed), result and memo. Sent on to the server as JSON to verify.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
