/*
 * Forwards the whole AuthReq to AuthRepo.login and exposes that observable as an AuthResp stream.
 * The request reaches the repository untouched, since this class does no checking of its own.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.AuthReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;

import javax.inject.Inject;

import rx.Observable;

/**
 * @描述 登录用例
 */
public class LoginUseCase extends UseCase<AuthReq, AuthResp> {

    private AuthRepo mAuthRepo;


    @Inject
    public LoginUseCase(AuthRepo authRepo) {
        mAuthRepo = authRepo;
    }


    @Override
    protected Observable buildUseCaseObservable(AuthReq authReq) {
        return mAuthRepo.login(authReq);
    }

}
