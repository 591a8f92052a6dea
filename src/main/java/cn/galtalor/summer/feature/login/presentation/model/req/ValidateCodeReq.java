package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * The phone number and the SMS code sent to it. channel is sent with a login when set.
 */
public class ValidateCodeReq implements IReq {

    public String phone;
    private String code;
    public String channel;

    public ValidateCodeReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
