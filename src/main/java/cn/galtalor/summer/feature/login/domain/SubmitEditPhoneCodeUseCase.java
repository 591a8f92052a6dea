/*
 * Turns a ValidateCodeReq into an AuthRepo.editPhone call and exposes the result as a UseCase.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;

import javax.inject.Inject;

import rx.Observable;

/**
 * 检查修改手机号的验证码
 */
public class SubmitEditPhoneCodeUseCase extends UseCase<ValidateCodeReq, User> {

    private AuthRepo mAuthRepo;

    @Inject
    public SubmitEditPhoneCodeUseCase(AuthRepo authRepo) {
        this.mAuthRepo = authRepo;
    }

    /**
     * Unpacks the request into its phone field and its getCode value. A null validateCodeReq
     * throws NullPointerException here, before editPhone is reached.
     */
    @Override
    protected Observable buildUseCaseObservable(ValidateCodeReq validateCodeReq) {
        return mAuthRepo.editPhone(validateCodeReq.phone, validateCodeReq.getCode());
    }
}
