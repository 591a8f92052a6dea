/*
 * Resets visitor counts by passing an IdReq to UserRepo.resetVisitorCounts. Unlike the other use
 * cases here, it depends on the login feature's UserRepo rather than CommonRepo.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class ResetVisitorCountsUseCase extends UseCase<IdReq, Object> {

    UserRepo repo;

    @Inject
    public ResetVisitorCountsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.resetVisitorCounts(req);
    }
}
