package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Asks for an SMS code. isPhoneLogin only picks the endpoint and is not sent.
 */
public class ObtainCodeReq implements IReq {

    private String phone;
    public transient boolean isPhoneLogin;

    public ObtainCodeReq(String phone, boolean isPhoneLogin) {
        this.phone = phone;
        this.isPhoneLogin = isPhoneLogin;
    }

    public String getPhone() {
        return phone;
    }
}
