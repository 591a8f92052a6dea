/*
 * Returns UserRepo.putLogoff as this use case's stream, and the DefaultReq is not read. The
 * declared result type is Object, so no particular model type is promised for the emitted value.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 注销用户
 */
public class PutLogoffUseCase extends UseCase<DefaultReq, Object> {

    UserRepo userRepo;

    @Inject
    public PutLogoffUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.putLogoff();
    }

}
