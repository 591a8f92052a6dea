/*
 * Sends an UpdateUserInfoReq to UserRepo.updateUserInfo and exposes the resulting stream as a
 * UseCase with a User result type.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;

import javax.inject.Inject;

import rx.Observable;

/**
 * 上传用户信息
 */
public class UpdateUserInfoUseCase extends UseCase<UpdateUserInfoReq, User> {

    private UserRepo mUserRepo;

    @Inject
    public UpdateUserInfoUseCase(UserRepo userRepo) {
        this.mUserRepo = userRepo;
    }

    /**
     * Passes the request through whole, with no checks here, and returns the repository's
     * Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(UpdateUserInfoReq updateUserInfoReq) {
        return mUserRepo.updateUserInfo(updateUserInfoReq);
    }
}
