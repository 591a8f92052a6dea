/*
 * Retrofit declaration of the authentication endpoints: each method is a POST to a path relative
 * to the client's base URL and returns an Observable of the parsed response. Methods with @Body
 * send the request object through the configured converter, while @Query parameters are added to
 * the URL even though the verb is POST.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.presentation.model.req.AuthReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthService {

    @POST("auths")
    Observable<AuthResp> login(@Body AuthReq req);

    @POST("auth/verification_requests")
    Observable<CodeMessageResp> obtainPhoneCode(@Body ObtainCodeReq req);

    @POST("auth/verifications")
    Observable<AuthResp> validatePhoneCode(@Body ValidateCodeReq req);

    @POST("sms/login/send")
    Observable<CodeMessageResp> obtainLoginPhoneCode(@Query("phone") String phone);

    /**
     * Sends phone, code and channel as query parameters and yields a User directly.
     * validatePhoneCode instead posts a body and yields an AuthResp.
     */
    @POST("sms/login")
    Observable<User> validateLoginPhoneCode(@Query("phone") String phone, @Query("code") String code,@Query("channel") String channel);

    @POST("user/restore_account_v2")
    Observable<User> restoreAccount();

    @POST("phone_change_logs/change/send")
    Observable<CodeMessageResp> editPhoneGetSms(@Query("phone") String phone);

    @POST("phone_change_logs/change")
    Observable<User> editPhone(@Query("phone") String phone,@Query("code") String code);

}
