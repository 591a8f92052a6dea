/*
 * Turns an id request into the group's member list in its simple form by delegating to
 * GroupChatRepo.getGroupMembersSimple. The use case emits List<SimpleGroupMember> and does no
 * filtering or mapping of its own.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupMembersSimpleUseCase extends UseCase<IdReq, List<SimpleGroupMember>> {

    GroupChatRepo repo;

    @Inject
    public GetGroupMembersSimpleUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getGroupMembersSimple(req);
    }
}
