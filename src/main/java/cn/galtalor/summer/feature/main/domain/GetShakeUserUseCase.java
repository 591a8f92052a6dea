/*
 * Asks UserRepo.getShakeUser for a ShakeResult stream; the use case takes no input of its own.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.ShakeResult;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetShakeUserUseCase extends UseCase<DefaultReq, ShakeResult> {
    UserRepo userRepo;

    @Inject
    public GetShakeUserUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * DefaultReq is ignored, so every execution issues the same repository call regardless of the
     * request passed.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getShakeUser();
    }
}
