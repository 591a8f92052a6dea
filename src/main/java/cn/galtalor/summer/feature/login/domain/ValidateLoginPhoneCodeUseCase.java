/*
 * Forwards a ValidateCodeReq to AuthRepo.validateLoginPhoneCode and exposes the resulting stream
 * as a UseCase typed to produce a User.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;

import javax.inject.Inject;

import rx.Observable;

/**
 * 登陆阶段的输入验证码
 */
public class ValidateLoginPhoneCodeUseCase extends UseCase<ValidateCodeReq, User> {

    private AuthRepo mAuthRepo;

    @Inject
    public ValidateLoginPhoneCodeUseCase(AuthRepo authRepo) {
        this.mAuthRepo = authRepo;
    }

    /**
     * Hands the whole request to the repository rather than splitting out the phone and code, and
     * returns its Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(ValidateCodeReq validateCodeReq) {
        return mAuthRepo.validateLoginPhoneCode(validateCodeReq);
    }
}
