/*
 * Request naming one member of a group or room, by both app ids and IM ids.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetGroupOrRoomMemberInfoReq implements IReq {
    public String userId;
    public String groupId;
    public String imGroupId;
    public String imUserId;

    /**
     * The argument order is groupId then userId, the reverse of the field order. Swapping them
     * silently queries the wrong member.
     */
    public GetGroupOrRoomMemberInfoReq(String groupId, String userId, String imGroupId, String imUserId) {
        this.userId = userId;
        this.groupId = groupId;
        this.imGroupId = imGroupId;
        this.imUserId = imUserId;
    }
}
