/*
 * Fetches the Lucky data through UserRepo.getLuck(). The request is not read, so every call
 * returns the same kind of repository Observable with no transformation.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.Lucky;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetLuckyUseCase extends UseCase<DefaultReq, Lucky> {

    /**
     * Package-visible, so classes in this package can read or reassign it after construction.
     */
    UserRepo userRepo;

    @Inject
    public GetLuckyUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return userRepo.getLuck();
    }
}
