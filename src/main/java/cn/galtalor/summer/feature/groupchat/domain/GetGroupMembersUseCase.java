/*
 * Fetches a group's full member list as a use case whose request type is GetInterestTopicsReq from
 * the interest group model package. The request goes unchanged to GroupChatRepo.getGroupMembers,
 * and the use case emits List<GroupMember>.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupMembersUseCase extends UseCase<GetInterestTopicsReq, List<GroupMember>> {

    GroupChatRepo repo;

    @Inject
    public GetGroupMembersUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestTopicsReq req) {
        return repo.getGroupMembers(req);
    }
}
