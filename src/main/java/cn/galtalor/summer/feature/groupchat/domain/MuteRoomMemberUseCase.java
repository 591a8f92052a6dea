/*
 * Wraps GroupChatRepo.muteRoomMember as a UseCase, turning a MuteReq into a mute POST against a
 * room rather than a group. Its groupId field carries the room id.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;

import javax.inject.Inject;

import rx.Observable;

public class MuteRoomMemberUseCase extends UseCase<MuteReq, GroupMember> {
    GroupChatRepo repo;

    @Inject
    public MuteRoomMemberUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MuteReq req) {
        return repo.muteRoomMember(req);
    }
}
