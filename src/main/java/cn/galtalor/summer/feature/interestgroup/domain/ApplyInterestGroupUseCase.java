/*
 * Sends an apply request to the repository's createGroup stream without changing it. The result
 * type is Object, so callers get no typed payload back.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.ApplyInterestGroupReq;

import javax.inject.Inject;

import rx.Observable;

public class ApplyInterestGroupUseCase extends UseCase<ApplyInterestGroupReq, Object> {

    /**
     * The injected constructor sets this field, and every build reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public ApplyInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(ApplyInterestGroupReq applyInterestGroupReq) {
        // Nothing checks or maps the request here, so errors from the repo stream reach the
        // subscriber as they are.
        return this.repo.createGroup(applyInterestGroupReq);
    }
}
