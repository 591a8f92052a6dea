/*
 * Takes the same GroupChatMemberReq as ExitChatGroupUseCase but passes it to
 * GroupChatRepo.exitChatRoom, returning that Observable unchanged and typed as GroupMember.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

import javax.inject.Inject;

import rx.Observable;

public class ExitChatRoomUseCase extends UseCase<GroupChatMemberReq, GroupMember> {

    GroupChatRepo repo;

    @Inject
    public ExitChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GroupChatMemberReq req) {
        return repo.exitChatRoom(req);
    }
}
