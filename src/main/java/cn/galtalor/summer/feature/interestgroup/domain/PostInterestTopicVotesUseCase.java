/*
 * Votes on a topic: the IdReq carrying the target id goes unchanged to
 * InterestGroupRepo.postVotes, and the use case is typed to yield a CommonTopic.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class PostInterestTopicVotesUseCase extends UseCase<IdReq,CommonTopic> {
    InterestGroupRepo repo;

    @Inject
    public PostInterestTopicVotesUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.postVotes(req);
    }
}
