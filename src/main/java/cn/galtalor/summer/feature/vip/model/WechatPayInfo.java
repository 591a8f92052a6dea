package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

/**
 * A WeChat Pay order: the server's prepay parameters for the WeChat SDK, and (when the order is
 * checked) its status, 1 meaning paid.
 */
public class WechatPayInfo implements IResp {

    private int status;
    private PaymentParams payment_params;

    public int getStatus() {
        return status;
    }

    public PaymentParams getPayment_params() {
        return payment_params;
    }

    public static class PaymentParams {
        private String prepay_id;
        private String timeStamp;
        private String nonceStr;
        private String paySign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
