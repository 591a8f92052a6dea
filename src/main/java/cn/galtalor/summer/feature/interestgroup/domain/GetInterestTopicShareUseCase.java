/*
 * Fetches share information for one post by id. InterestGroupRepo.getShareInfo is called and its
 * Observable of ShareInfo is returned unchanged.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestTopicShareUseCase extends UseCase<IdReq, ShareInfo> {
    InterestGroupRepo repo;

    @Inject
    public GetInterestTopicShareUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    /**
     * The IdReq's id becomes the path segment under hobby_replies in the service call.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getShareInfo(req);
    }
}
