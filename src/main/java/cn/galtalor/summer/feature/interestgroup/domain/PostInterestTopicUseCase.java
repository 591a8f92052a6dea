/*
 * Posts a new topic in an interest group by forwarding PostInterestTopicReq to
 * InterestGroupRepo.postTopic and returning that Observable, declared to yield a CommonTopic.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.interestgroup.model.PostInterestTopicReq;

import javax.inject.Inject;

import rx.Observable;

public class PostInterestTopicUseCase extends UseCase<PostInterestTopicReq,CommonTopic>{

    InterestGroupRepo repo;

    @Inject
    public PostInterestTopicUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    /**
     * Raw Observable return; the CommonTopic type comes only from the class's generic argument.
     */
    @Override
    protected Observable buildUseCaseObservable(PostInterestTopicReq req) {
        return repo.postTopic(req);
    }
}
