/*
 * Requests an SMS code for changing the phone number. Only the phone taken from the ObtainCodeReq
 * reaches AuthRepo.editPhoneGetSms, and its Observable, typed for CodeMessageResp, is returned
 * unchanged.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;

import javax.inject.Inject;

import rx.Observable;

public class EditPhoneCodeUseCase extends UseCase<ObtainCodeReq, CodeMessageResp> {
    private AuthRepo mAuthRepo;

    @Inject
    public EditPhoneCodeUseCase(AuthRepo authRepo) {
        this.mAuthRepo = authRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ObtainCodeReq req) {
        // The request is dereferenced here, so a null request throws NullPointerException before
        // the repository is reached; other fields of the request are ignored.
        return mAuthRepo.editPhoneGetSms(req.getPhone());
    }
}
