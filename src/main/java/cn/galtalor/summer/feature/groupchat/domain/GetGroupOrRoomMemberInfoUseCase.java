/*
 * Looks up one member's details within a group or room, using the dedicated
 * GetGroupOrRoomMemberInfoReq instead of a plain id request. The request passes straight through
 * to GroupChatRepo.getGroupOrRoomMemberInfo, and the use case emits GroupOrRoomMember.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GetGroupOrRoomMemberInfoReq;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomMember;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupOrRoomMemberInfoUseCase extends UseCase<GetGroupOrRoomMemberInfoReq, GroupOrRoomMember> {

    GroupChatRepo repo;

    @Inject
    public GetGroupOrRoomMemberInfoUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetGroupOrRoomMemberInfoReq req) {
        return repo.getGroupOrRoomMemberInfo(req);
    }
}
