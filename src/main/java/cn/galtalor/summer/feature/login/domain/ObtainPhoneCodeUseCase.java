/*
 * Forwards the ObtainCodeReq unchanged to AuthRepo.obtainPhoneCode and returns its observable,
 * typed as CodeMessageResp. The request is not checked here, so a null or incomplete request
 * reaches the repository as it is.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 请求短信验证码用例
 */
public class ObtainPhoneCodeUseCase extends UseCase<ObtainCodeReq, CodeMessageResp> {

    private AuthRepo mAuthRepo;


    @Inject
    public ObtainPhoneCodeUseCase(AuthRepo authRepo) {
        mAuthRepo = authRepo;
    }


    @Override
    protected Observable buildUseCaseObservable(ObtainCodeReq obtainCodeReq) {
        return mAuthRepo.obtainPhoneCode(obtainCodeReq);
    }

}
