/*
 * Returns UserRepo.getUser as this use case's User stream. The request object is not consulted, so
 * every call makes the same repository request whatever DefaultReq is passed.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 获取当前用户信息
 */
public class GetUserUseCase extends UseCase<DefaultReq, User> {

    UserRepo userRepo;

    @Inject
    public GetUserUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getUser();
    }
}
