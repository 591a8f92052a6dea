/*
 * Posts the nearby show-scope setting by passing PostNearbyShowScopeReq to
 * UserRepo.postNearbyShowScope, a repository from the login feature rather than a main-feature
 * one.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostNearbyShowScopeReq;

import javax.inject.Inject;

import rx.Observable;

public class PostNearbyShowScopeUseCase extends UseCase<PostNearbyShowScopeReq, Object> {

    UserRepo userRepo ;
    @Inject
    public PostNearbyShowScopeUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * Returns the repository stream unchanged, with Object as its element type.
     */
    @Override
    protected Observable buildUseCaseObservable(PostNearbyShowScopeReq req) {
        return userRepo.postNearbyShowScope(req);
    }
}
