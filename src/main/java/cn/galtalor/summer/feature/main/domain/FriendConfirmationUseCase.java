/*
 * Sends a FriendConfirmationReq through UserRepo.postFriendConfirmation and returns the resulting
 * Observable, which the class declares to yield a FriendConfirmationRes.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendConfirmationReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;

import javax.inject.Inject;

import rx.Observable;

public class FriendConfirmationUseCase extends UseCase<FriendConfirmationReq, FriendConfirmationRes> {
    UserRepo userRepo;

    @Inject
    public FriendConfirmationUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(FriendConfirmationReq req) {
        return userRepo.postFriendConfirmation(req);
    }
}
