/*
 * Request naming one target user to shield.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostShieldUserReq implements IReq {
    public String to_user;

    public PostShieldUserReq(String to_user) {
        this.to_user = to_user;
    }
}
