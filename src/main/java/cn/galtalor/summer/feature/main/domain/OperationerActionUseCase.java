/*
 * Posts an operation by forwarding the OperationActionReq to OperationerActionRepo.postOperation
 * and returning its Observable unchanged. The declared result is Object, so no typed response
 * reaches subscribers.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.OperationerActionRepo;
import cn.galtalor.summer.common.model.req.OperationActionReq;

import javax.inject.Inject;

import rx.Observable;

public class OperationerActionUseCase extends UseCase<OperationActionReq, Object> {

    OperationerActionRepo repo;

    @Inject
    public OperationerActionUseCase(OperationerActionRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(OperationActionReq params) {
        return repo.postOperation(params);
    }
}
