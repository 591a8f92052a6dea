/*
 * Wraps UserRepo.putUnShieldUser in a UseCase, taking the same PostShieldUserReq type that
 * PostShieldUserUseCase sends to postShieldUser.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PostShieldUserReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PutUnShieldUserUseCase extends UseCase<PostShieldUserReq, Object> {

    UserRepo userRepo;

    @Inject
    public PutUnShieldUserUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostShieldUserReq params) {
        // Forwards the request unchanged and returns the repository's Observable as is.
        return userRepo.putUnShieldUser(params);
    }
}
