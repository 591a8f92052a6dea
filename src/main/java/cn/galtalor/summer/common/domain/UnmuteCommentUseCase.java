/*
 * Sends an IdReq to CommonRepo.unmute and returns its observable, typed with an Object result.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class UnmuteCommentUseCase extends UseCase<IdReq, Object> {

    CommonRepo repo;

    @Inject
    public UnmuteCommentUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.unmute(req);
    }
}
