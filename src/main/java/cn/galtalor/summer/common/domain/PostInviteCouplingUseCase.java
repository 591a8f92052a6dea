/*
 * Turns an InviteCouplingReq into the observable returned by CommonRepo.postInviteCoupling; the
 * result type is left as Object.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.InviteCouplingReq;

import javax.inject.Inject;

import rx.Observable;

public class PostInviteCouplingUseCase extends UseCase<InviteCouplingReq, Object> {

    CommonRepo repo;

    @Inject
    public PostInviteCouplingUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(InviteCouplingReq req) {
        return repo.postInviteCoupling(req);
    }
}
