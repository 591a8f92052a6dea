/*
 * Turns each group or room request object into a single GroupChatService call and returns the
 * resulting Observable unchanged. Every method asks ServiceGenerator for a service at call time,
 * unpacks the fields it needs from its request, and forwards them. This class keeps no service
 * reference and does no mapping or retrying of its own. It holds no state, so one instance can
 * back every use case that wraps it.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.groupchat.model.ApplyGroupReq;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GetGroupOrRoomMemberInfoReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoom;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomInfo;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;
import cn.galtalor.summer.feature.groupchat.model.PassApplyGroupReq;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GroupChatRepo {

    /**
     * Has no dependencies, so Dagger can construct it directly, as GroupChatRepo_Factory does.
     */
    @Inject
    public GroupChatRepo() {

    }

    public Observable<GroupChat> createChatRoom(CreateGroupChatReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .createChatRoom(req);
    }
    public Observable<GroupChat> updateChatRoom(CreateGroupChatReq req) {
        // Update reuses CreateGroupChatReq: groupId fills the room_id path segment, and the full
        // request, including groupId, is also sent as the body.
        return ServiceGenerator.createService(GroupChatService.class)
                .updateChatRoom(req.groupId, req);
    }
    public Observable<GroupMember> joinChatRoom(IdReq req) {
        // No member id is sent; only the room id from req.getId() reaches the path.
        return ServiceGenerator.createService(GroupChatService.class)
                .joinChatRoom(req.getId());
    }
    public Observable<GroupMember> exitChatRoom(GroupChatMemberReq req) {
        // groupId and memberId fill the room_id and member_id path segments, in that order.
        return ServiceGenerator.createService(GroupChatService.class)
                .exitChatRoom(req.groupId, req.memberId);
    }

    public Observable<GroupChat> deleteChatRoom(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .deleteChatRoom(req.getId());
    }

    public Observable<GroupChat> deleteChatRoomByOfficial(IdReq req) {
        // Official deletion shares one endpoint for rooms and groups, and the literal scope "room"
        // tells them apart; compare deleteChatGroupByOfficial.
        return ServiceGenerator.createService(GroupChatService.class)
                .deleteChatGroupOrRoomByOfficial("room", req.getId());
    }

    public Observable<GroupChat> deleteChatGroupByOfficial(IdReq req) {
        // Same endpoint as deleteChatRoomByOfficial but with scope "group"; req.getId() goes in
        // the id query parameter.
        return ServiceGenerator.createService(GroupChatService.class)
                .deleteChatGroupOrRoomByOfficial("group", req.getId());
    }
    public Observable<GroupChat> getChatRoom(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .getChatRoom(req.getId());
    }

    public Observable<GroupChat> createChatGroup(CreateGroupChatReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .createChatGroup(req);
    }

    public Observable<GroupChat> updateChatGroup(CreateGroupChatReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .updateChatGroup(req.groupId, req);
    }

    public Observable<GroupChat> deleteChatGroup(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .deleteChatGroup(req.getId());
    }

    public Observable<GroupChat> getChatGroup(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .getChatGroup(req.getId());
    }

    public Observable<GroupMember> exitChatGroup(GroupChatMemberReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .exitChatGroup(req.groupId, req.memberId);
    }

    public Observable<List<GroupMember>> getRoomMembers(GetInterestTopicsReq req) {
        // hobby_id fills room_id, and pageReq supplies the paging. For example, a pageReq whose
        // getLimit() returns 20 and getOffset() returns 40 requests
        // rooms/{hobby_id}/members?limit=20&offset=40. A null req or pageReq throws a
        // NullPointerException while the arguments are being built.
        return ServiceGenerator.createService(GroupChatService.class)
                .getRoomMembers(req.hobby_id, req.pageReq.getLimit(), req.pageReq.getOffset());
    }
    public Observable<List<SimpleGroupMember>> getRoomMembersSimple(IdReq req) {
        // The simple variant takes only the room id and has no paging.
        return ServiceGenerator.createService(GroupChatService.class)
                .getRoomMembersSimple(req.getId());
    }
    public Observable<List<GroupMember>> getGroupMembers(GetInterestTopicsReq req) {
        // Same shape as getRoomMembers, including the hobby_id and pageReq rules, but it targets
        // groups/{group_id}/members.
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupMembers(req.hobby_id, req.pageReq.getLimit(), req.pageReq.getOffset());
    }
    public Observable<List<SimpleGroupMember>> getGroupMembersSimple(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupMembersSimple(req.getId());
    }

    public Observable<Object> applyChatGroup(ApplyGroupReq req) {
        // req.id picks the group in the path, and the whole ApplyGroupReq is sent as the body; the
        // reply is an untyped Object.
        return ServiceGenerator.createService(GroupChatService.class)
                .applyChatGroup(req.id, req);
    }

    public Observable<GroupOrRoom> getGroupOrRoom(IdReq req) {
        // Looks up by IM id: req.getId() is sent as the im_id query parameter, not as a path
        // segment.
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupOrRoom(req.getId());
    }

    public Observable<Object> passApply(PassApplyGroupReq req) {
        // groupId and applyId address the application. rejectApply uses the same two fields on the
        // reject endpoint.
        return ServiceGenerator.createService(GroupChatService.class)
                .passApply(req.groupId, req.applyId);
    }

    public Observable<Object> rejectApply(PassApplyGroupReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .rejectApply(req.groupId, req.applyId);
    }
    public Observable<GroupOrRoomInfo> getGroupOrRoomInfo(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupOrRoomInfo(req.getId());
    }
    public Observable<GroupOrRoomSimpleInfo> getGroupOrRoomSimpleInfo(IdReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupOrRoomSimpleInfo(req.getId());
    }
    public Observable<GroupOrRoomMember> getGroupOrRoomMemberInfo(GetGroupOrRoomMemberInfoReq req) {
        // Argument order must match the service signature: groupId, userId, imGroupId, imUserId.
        // Any of them left null is dropped from the query by Retrofit.
        return ServiceGenerator.createService(GroupChatService.class)
                .getGroupOrRoomMemberInfo(req.groupId, req.userId, req.imGroupId, req.imUserId);
    }
    public Observable<GroupMember> muteGroupMember(MuteReq req) {
        // req.params becomes the request body of the mute POST. unmuteGroupMember sends no params
        // and uses DELETE on the same path.
        return ServiceGenerator.createService(GroupChatService.class)
                .muteGroupMember(req.groupId, req.memberId, req.params);
    }
    public Observable<GroupMember> unmuteGroupMember(MuteReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .unmuteGroupMember(req.groupId, req.memberId);
    }
    public Observable<GroupMember> muteRoomMember(MuteReq req) {
        // Room counterpart of muteGroupMember; req.groupId fills the room_id segment.
        return ServiceGenerator.createService(GroupChatService.class)
                .muteRoomMember(req.groupId, req.memberId, req.params);
    }
    public Observable<GroupMember> unmuteRoomMember(MuteReq req) {
        return ServiceGenerator.createService(GroupChatService.class)
                .unmuteRoomMember(req.groupId, req.memberId);
    }

    public Observable<Object> openRoomMemberInfo(StringReq req) {
        // str1 fills room_id and str2 fills im_id in rooms/{room_id}/open_info/{im_id}.
        return ServiceGenerator.createService(GroupChatService.class)
                .openRoomMemberInfo(req.str1, req.str2);
    }
}
