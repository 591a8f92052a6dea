/*
 * Request identifying one member within one group chat, by group id and member id.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GroupChatMemberReq implements IReq {

    public String groupId;
    public String memberId;

    public GroupChatMemberReq(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
    }
}
