/*
 * Fetches one interest group's detail by id through the repository's getGroupDetail stream.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestGroupDetailUseCase extends UseCase<IdReq, InterestGroup> {

    /**
     * The injected constructor sets this field, and it is read below.
     */
    InterestGroupRepo repo;

    @Inject
    public GetInterestGroupDetailUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // This line reads repo without this., but it refers to the same field its siblings use.
        return repo.getGroupDetail(idReq);
    }
}
