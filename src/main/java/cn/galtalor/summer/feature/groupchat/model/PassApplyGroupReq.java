/*
 * Request holding a group id and the id of a join application to that group.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PassApplyGroupReq implements IReq {
    public String groupId;
    public String applyId;

    public PassApplyGroupReq(String groupId, String applyId) {
        this.groupId = groupId;
        this.applyId = applyId;
    }

}
