/*
 * Turns leaving a chat group into a use case: buildUseCaseObservable forwards the
 * GroupChatMemberReq unchanged to GroupChatRepo.exitChatGroup and returns its Observable, whose
 * declared result type is GroupMember.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

import javax.inject.Inject;

import rx.Observable;

public class ExitChatGroupUseCase extends UseCase<GroupChatMemberReq, GroupMember> {

    GroupChatRepo repo;

    @Inject
    public ExitChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GroupChatMemberReq req) {
        return repo.exitChatGroup(req);
    }
}
