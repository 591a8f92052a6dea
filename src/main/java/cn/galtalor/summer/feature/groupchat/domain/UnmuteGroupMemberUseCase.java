/*
 * Exposes unmuting a group member as a UseCase. The MuteReq passes straight to
 * GroupChatRepo.unmuteGroupMember, and that call's Observable, typed for a GroupMember result, is
 * what the use case emits.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;

import javax.inject.Inject;

import rx.Observable;

public class UnmuteGroupMemberUseCase extends UseCase<MuteReq, GroupMember> {
    GroupChatRepo repo;

    @Inject
    public UnmuteGroupMemberUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MuteReq muteReq) {
        return repo.unmuteGroupMember(muteReq);
    }
}
