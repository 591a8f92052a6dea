/*
 * Wraps GroupChatRepo.muteGroupMember as a UseCase. A MuteReq's group id, member id and params
 * become a mute POST, and the updated GroupMember is emitted.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;

import javax.inject.Inject;

import rx.Observable;

public class MuteGroupMemberUseCase extends UseCase<MuteReq, GroupMember> {
    GroupChatRepo repo;

    @Inject
    public MuteGroupMemberUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MuteReq req) {
        return repo.muteGroupMember(req);
    }
}
