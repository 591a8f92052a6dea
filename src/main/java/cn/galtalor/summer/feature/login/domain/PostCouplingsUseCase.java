/*
 * Hands the IntReq unchanged to UserRepo.postCouping and returns that observable as a Coupling
 * stream. The parameter named idReq is an IntReq, not the IdReq that PutCouplingsUseCase takes.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostCouplingsUseCase extends UseCase<IntReq,Coupling>{

    UserRepo userRepo;

    @Inject
    public PostCouplingsUseCase(UserRepo userRepo){
        this.userRepo=userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IntReq idReq) {
        return userRepo.postCouping(idReq);
    }
}
