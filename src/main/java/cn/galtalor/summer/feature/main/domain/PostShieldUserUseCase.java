/*
 * Wraps UserRepo.postShieldUser in a UseCase that accepts a PostShieldUserReq;
 * PutUnShieldUserUseCase takes the same request type and calls putUnShieldUser instead.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PostShieldUserReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostShieldUserUseCase extends UseCase<PostShieldUserReq, Object> {

    UserRepo userRepo;

    @Inject
    public PostShieldUserUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostShieldUserReq params) {
        // Forwards the request whole and returns the repository's Observable unchanged.
        return userRepo.postShieldUser(params);
    }
}
