/*
 * Updates an interest group by passing the group-chat module's CreateGroupChatReq to
 * InterestGroupRepo.updateInterestGroup, with the result typed as InterestGroup.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;

import javax.inject.Inject;

import rx.Observable;

public class UpdateInterestGroupUseCase extends UseCase<CreateGroupChatReq,InterestGroup>{
    InterestGroupRepo repo;

    @Inject
    public UpdateInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq req) {
        return repo.updateInterestGroup(req);
    }
}
