/*
 * Pages through the topics the user follows by sending a PageReq to the repository's
 * getFollowingHobbies stream.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.PageReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFollowingInterestTopicsUseCase extends UseCase<PageReq, List<CommonTopic>> {

    /**
     * The injected constructor fills this field, and each build reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public GetFollowingInterestTopicsUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq idReq) {
        // The parameter is named idReq but holds the page request, and it is forwarded unchanged.
        return this.repo.getFollowingHobbies(idReq);
    }
}
