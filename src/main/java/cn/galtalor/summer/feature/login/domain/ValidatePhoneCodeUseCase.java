/*
 * Forwards a ValidateCodeReq to AuthRepo.validatePhoneCode and exposes the outcome as a UseCase
 * typed to produce an AuthResp rather than a User.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;

import javax.inject.Inject;

import rx.Observable;

/**
 * 检查手机验证码
 */
public class ValidatePhoneCodeUseCase extends UseCase<ValidateCodeReq, AuthResp> {

    private AuthRepo mAuthRepo;

    @Inject
    public ValidatePhoneCodeUseCase(AuthRepo authRepo) {
        this.mAuthRepo = authRepo;
    }

    /**
     * Takes the same request type as the login variant but routes it to validatePhoneCode, and
     * returns the Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(ValidateCodeReq validateCodeReq) {
        return mAuthRepo.validatePhoneCode(validateCodeReq);
    }
}
