/*
 * Starts the UserRepo call that posts followings of official users and exposes it as an Observable
 * of Object.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class FollowOfficialUseCase extends UseCase<DefaultReq, Object> {
    UserRepo userRepo;

    @Inject
    public FollowOfficialUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return userRepo.postFollowingsOfficialUsers();
    }
}
