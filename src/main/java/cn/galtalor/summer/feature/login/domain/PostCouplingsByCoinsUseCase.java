/*
 * Returns the observable from UserRepo.postCouplingByCoins as this use case's stream; the type
 * parameters declare that it produces a Coupling.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostCouplingsByCoinsUseCase extends UseCase<IntReq, Coupling> {

    /**
     * Package-private; assigned once by the injected constructor.
     */
    UserRepo userRepo;

    @Inject
    public PostCouplingsByCoinsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IntReq intReq) {
        return userRepo.postCouplingByCoins();
    }

}
