/*
 * Thin data layer for sign-in, phone verification, account restore and phone change. Each method
 * gets an AuthService from createService and returns that service's Observable without
 * transforming it. Nothing here subscribes, so the caller decides when the request runs and where
 * results are observed. The only branching is in obtainPhoneCode, which picks one of two endpoints
 * by the request's login flag.
 */
package cn.galtalor.summer.feature.login.data;

import static cn.galtalor.summer.base.data.ServiceGenerator.createService;

import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.presentation.model.req.AuthReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;

import javax.inject.Inject;

import rx.Observable;

public class AuthRepo {

    @Inject
    public AuthRepo() {

    }


    public Observable<AuthResp> login(AuthReq req) {
        return createService(AuthService.class).login(req);
    }


    public Observable<CodeMessageResp> obtainPhoneCode(ObtainCodeReq req) {

        // For a phone-login request, only the phone number is sent, as a query parameter to
        // sms/login/send. Any other request is posted whole as the body to
        // auth/verification_requests.
        if (req.isPhoneLogin) {

            return createService(AuthService.class).obtainLoginPhoneCode(req.getPhone());
        }
        return createService(AuthService.class).obtainPhoneCode(req);

    }

    public Observable<AuthResp> validatePhoneCode(ValidateCodeReq req) {
        return createService(AuthService.class).validatePhoneCode(req);
    }


    public Observable<User> validateLoginPhoneCode(ValidateCodeReq req) {
        return createService(AuthService.class).validateLoginPhoneCode(req.phone, req.getCode(), req.channel);
    }

    public Observable<User> restoreAccount() {
        return createService(AuthService.class).restoreAccount();
    }

    public Observable<User> editPhone(String phone,String code){
        return createService(AuthService.class).editPhone(phone, code);
    }

    public Observable<CodeMessageResp> editPhoneGetSms(String phone){
        return createService(AuthService.class).editPhoneGetSms(phone);
    }
}
