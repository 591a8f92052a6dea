package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * An application to become a manager of one's school zone.
 */
public class ApplyMySchoolReq implements IReq {
    private String wechat;
    private String reason;

    public ApplyMySchoolReq(String wechat, String reason) {
        this.wechat = wechat;
        this.reason = reason;
    }

    public String getWechat() {
        return wechat;
    }

    public String getReason() {
        return reason;
    }
}
