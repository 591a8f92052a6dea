/*
 * Starts creating an interest group by passing a group-chat creation request straight to the
 * repository's createInterestGroup. That stream is declared to emit an InterestGroup.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;

import javax.inject.Inject;

import rx.Observable;

public class CreateInterestGroupUseCase extends UseCase<CreateGroupChatReq, InterestGroup> {

    /**
     * The injected constructor assigns this field, and it must be set before any build.
     */
    InterestGroupRepo repo;

    @Inject
    public CreateInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq createGroupChatReq) {
        // The request reaches the repo unchecked, so a null request is passed on as it is.
        return this.repo.createInterestGroup(createGroupChatReq);
    }
}
