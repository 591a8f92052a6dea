/*
 * Passes the IdReq unchanged to UserRepo.putCouping and returns that observable as a Coupling
 * stream. Unlike PostCouplingsUseCase, which takes an IntReq, the input here is an IdReq.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PutCouplingsUseCase extends UseCase<IdReq,Coupling> {

    UserRepo userRepo;

    @Inject
    public PutCouplingsUseCase(UserRepo userRepo){
        this.userRepo=userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return userRepo.putCouping(idReq);
    }

}
