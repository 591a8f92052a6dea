/*
 * A UseCase that takes a RandomCallReq and yields a RandomCall. buildUseCaseObservable passes the
 * request unchanged to CommonRepo.createRandomCall and returns that Observable as it is.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;

import javax.inject.Inject;

import rx.Observable;

public class CreateRandomCallUseCase extends UseCase<RandomCallReq, RandomCall> {

    /**
     * The CommonRepo passed to the constructor. Every Observable this use case builds comes from
     * it.
     */
    CommonRepo repo;

    @Inject
    public CreateRandomCallUseCase(CommonRepo repo) {

        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RandomCallReq req) {
        return repo.createRandomCall(req);
    }

}
