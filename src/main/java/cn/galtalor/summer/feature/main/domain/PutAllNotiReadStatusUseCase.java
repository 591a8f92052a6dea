/*
 * Wraps UserRepo.putAllNotiReadStatus as a UseCase taking a DefaultReq that carries nothing the
 * call uses.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PutAllNotiReadStatusUseCase extends UseCase<DefaultReq, Object> {

    UserRepo userRepo;

    @Inject
    public PutAllNotiReadStatusUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq params) {
        // params is never read, so any DefaultReq, or null, can be passed.
        return userRepo.putAllNotiReadStatus();
    }
}
