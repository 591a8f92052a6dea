/*
 * Fetches one topic's detail by id. The IdReq goes unchanged to the repository's getTopicDetail,
 * which is declared to emit a CommonTopic.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestGroupTopicDetailUseCase extends UseCase<IdReq, CommonTopic> {

    /**
     * The injected constructor assigns this field, and each build reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public GetInterestGroupTopicDetailUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // Errors from this repo stream pass to the subscriber untouched.
        return this.repo.getTopicDetail(idReq);
    }
}
