/*
 * A use case that deletes an interest group topic by handing the whole IdReq to
 * InterestGroupRepo.delTopic. The declared result is a CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;

import javax.inject.Inject;

import rx.Observable;

public class DelInterestGroupTopicUseCase extends UseCase<IdReq, CommonTopic> {

    InterestGroupRepo repo;

    @Inject
    public DelInterestGroupTopicUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // Unlike most of the activity use cases, the request object is forwarded rather than
        // unpacked.
        return repo.delTopic(params);
    }
}
