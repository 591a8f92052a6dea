/*
 * Request pairing a target user id with a secret id.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SecretOpenInfoReq implements IReq {
    public String to_user;
    public String secret_id;

    public SecretOpenInfoReq(String to_user, String secret_id) {
        this.to_user = to_user;
        this.secret_id = secret_id;
    }
}
