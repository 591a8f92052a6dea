/*
 * Forwards a PutInviteCouplingReq to CommonRepo.putInviteCoupling. It is the put counterpart of
 * PostInviteCouplingUseCase, with its own request type.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PutInviteCouplingReq;

import javax.inject.Inject;

import rx.Observable;

public class PutInviteCouplingUseCase extends UseCase<PutInviteCouplingReq, Object> {

    CommonRepo repo;

    @Inject
    public PutInviteCouplingUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PutInviteCouplingReq req) {
        return repo.putInviteCoupling(req);
    }
}
