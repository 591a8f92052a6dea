/*
 * Loads the topics of one interest group. The topics request goes unchanged to the repository's
 * getAllHobbiesByGroup, whose stream is declared to emit a list of CommonTopic.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllInterestTopicsByGroupUseCase extends UseCase<GetInterestTopicsReq, List<CommonTopic>> {

    /**
     * The injected constructor assigns this field, and it must be set before
     * buildUseCaseObservable runs.
     */
    InterestGroupRepo repo;

    @Inject
    public GetAllInterestTopicsByGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestTopicsReq getInterestTopicsReq) {
        // Nothing is mapped or caught, so repo errors reach the subscriber untouched.
        return this.repo.getAllHobbiesByGroup(getInterestTopicsReq);
    }
}
