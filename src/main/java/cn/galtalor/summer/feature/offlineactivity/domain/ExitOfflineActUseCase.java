/*
 * Leaves an offline activity. It passes a GroupChatMemberReq, a request type from the group chat
 * package, to the repository's exitOfflineAct. The returned observable is declared to yield a
 * GroupMember.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

import javax.inject.Inject;

import rx.Observable;

public class ExitOfflineActUseCase extends UseCase<GroupChatMemberReq, GroupMember> {
    OfflineActRepo repo;

    @Inject
    public ExitOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GroupChatMemberReq memberReq) {
        return repo.exitOfflineAct(memberReq);
    }
}
