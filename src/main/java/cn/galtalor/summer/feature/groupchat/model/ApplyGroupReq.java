/*
 * Request holding a group id and the reason text given when applying to join that group.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class ApplyGroupReq implements IReq {
    public String id;
    public String apply_reason;

    public ApplyGroupReq(String id, String apply_reason) {
        this.id = id;
        this.apply_reason = apply_reason;
    }

}
