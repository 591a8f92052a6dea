/*
 * A UseCase that takes an IdReq and yields a RandomCall. It passes that request straight to
 * CommonRepo.exitMatchingRandomCall and returns the resulting Observable.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;

import javax.inject.Inject;

import rx.Observable;

public class ExitMatchingRandomCallUseCase extends UseCase<IdReq, RandomCall> {

    CommonRepo repo;

    @Inject
    public ExitMatchingRandomCallUseCase(CommonRepo repo) {

        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq invitationId) {
        return repo.exitMatchingRandomCall(invitationId);
    }

}
