/*
 * Fetches interest groups for a GetInterestGroupReq by passing it to the repository's getAllGroups
 * stream, which is declared to emit a list of InterestGroup.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllInterestGroupUseCase extends UseCase<GetInterestGroupReq, List<InterestGroup>> {

    /**
     * The injected constructor sets this field, and every build reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public GetAllInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestGroupReq req) {
        // Any paging or filtering lives in the request and the repo, and this step adds none.
        return this.repo.getAllGroups(req);
    }
}
