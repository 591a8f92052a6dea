/*
 * Handles the phone step of login and sign-up. It requests a phone code, and checks the code with
 * the login use case or the registration use case. It can also restore a cancelled account from a
 * token. Both check paths end in onCodeValidateSuccess, which either warns about a cancelled
 * account, or saves the token and uid and switches ServiceGenerator to the new token. A user with
 * no nickname then goes to onValidateCompleted; any other user is set on the application, logged
 * in with EaseUserManger and sent to the main screen. The obtain-code button is disabled during a
 * request, blocked on success and enabled again on error.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseView;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.domain.ObtainPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.RestoreAccountUseCase;
import cn.galtalor.summer.feature.login.domain.ValidateLoginPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ValidatePhoneCodeUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterPhoneValidationContract;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdType;
import cn.galtalor.summer.feature.statistics.SummerStatisticsUtils;
import cn.galtalor.summer.third.ease.EaseUserManger;

import javax.inject.Inject;

public class RegisterPhoneValidatePresenter implements RegisterPhoneValidationContract.Presenter {

    private RegisterPhoneValidationContract.View mView;
    private ObtainPhoneCodeUseCase mObtainPhoneCodeUseCase;
    private ValidatePhoneCodeUseCase mValidatePhoneCodeUseCase;
    /**
     * Used when isLogin is true; the registration check uses mValidatePhoneCodeUseCase, which
     * returns an AuthResp instead of a User.
     */
    private ValidateLoginPhoneCodeUseCase mValidateLoginPhoneCodeUseCase;

    @Inject
    public RegisterPhoneValidatePresenter(RegisterPhoneValidationContract.View view,
                                          ObtainPhoneCodeUseCase obtainPhoneCodeUseCase,
                                          ValidatePhoneCodeUseCase validateCodeUseCase,
                                          ValidateLoginPhoneCodeUseCase validateLoginPhoneCodeUseCase) {
        mView = view;
        mObtainPhoneCodeUseCase = obtainPhoneCodeUseCase;
        mValidatePhoneCodeUseCase = validateCodeUseCase;
        mValidateLoginPhoneCodeUseCase = validateLoginPhoneCodeUseCase;
    }

    /**
     * Run by the members injector after construction so the view gets this presenter.
     */
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // The RestoreAccountUseCase created in restoreAccount is not held in a field, so it is not
        // among those cancelled here.
        mObtainPhoneCodeUseCase.cancel();
        mValidatePhoneCodeUseCase.cancel();
        mValidateLoginPhoneCodeUseCase.cancel();
    }

    @Override
    public BaseView getView() {
        return mView;
    }

    @Override
    public void obtainPhoneCode(String phone, boolean isLogin) {
        // Disabled before the request so a second tap cannot send another while this one runs.
        mView.disableObtainPhoneCode();
        mView.showLoading();
        mObtainPhoneCodeUseCase.execute(new ObtainCodeReq(phone, isLogin), new UseCase.UseCaseCallback<CodeMessageResp>() {
            @Override
            public void onSuccess(CodeMessageResp resp) {
                mView.hideLoading();
                mView.blockObtainPhoneCode();
                // On success a fixed confirmation text is shown through showError, the same
                // channel used for errors.
                mView.showError("验证码已发送");
            }
            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
                // Only the error path enables the button again; after success it stays blocked.
                mView.enableObtainPhoneCode();
            }
        });
    }

    @Override
    public void validatePhoneCode(String phone, String code, boolean isLogin) {
        mView.showLoading();
        // isLogin picks the use case; both paths send the same ValidateCodeReq and hide loading
        // only on error here, leaving success to onCodeValidateSuccess.
        if (isLogin) {
            mValidateLoginPhoneCodeUseCase.execute(new ValidateCodeReq(phone, code), new UseCase.UseCaseCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    onCodeValidateSuccess(user);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mView.hideLoading();
                    mView.showError(resp.getMessage());
                }
            });
        } else {
            mValidatePhoneCodeUseCase.execute(new ValidateCodeReq(phone, code), new UseCase.UseCaseCallback<AuthResp>() {
                @Override
                public void onSuccess(AuthResp resp) {
                    // The registration result wraps the user, so it is unwrapped before the shared
                    // success handling.
                    onCodeValidateSuccess(resp.getUser());
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mView.hideLoading();
                    mView.showError(resp.getMessage());
                }
            });
        }
    }

    @Override
    public void restoreAccount(String token) {
        // The given token is applied before the request so the restore call is sent with it; on
        // success it is replaced by the token the server returns.
        ServiceGenerator.refreshAuthToken(token);
        // A new use case and AuthRepo are built for each restore instead of being injected.
        mView.showLoading();
        (new RestoreAccountUseCase(new AuthRepo())).execute(null, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Persists the token, uid and nickname, then makes the returned token current in
                // ServiceGenerator, the same steps as a normal login plus the nickname.
                SummerTokenKeeper.writeAuthToken(mView.context(), user.getToken());
                SummerKeeper.writeUid(user.getId());
                SummerKeeper.writeNickname(user.getNickname());
                ServiceGenerator.refreshAuthToken(user.getToken());
                SummerApplication.getInstance().setUser(user);
                EaseUserManger.getInstance().login();
                // gotoMain runs before hideLoading and the device info upload, so those steps
                // still run after navigation starts.
                mView.gotoMain();
                mView.hideLoading();
                SummerStatisticsUtils.submitDeviceInfo();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }

    private void onCodeValidateSuccess(User user) {
        mView.hideLoading();
        // Written before the status check, so it is reset even when the account turns out to be
        // cancelled.
        SummerKeeper.writeLastUseWallAnonymousIdType(AnonymousIdType.ANONYMOUS);
        // A cancelled account gets no stored token or uid; its token is only passed to the view,
        // which can send it back through restoreAccount.
        if (user.status != null && user.status.equals("cancelled")) {
            // 显示恢复账户弹窗
            mView.showDeleteAccountWarning(user.getToken());
        } else {
            // Token, uid and the ServiceGenerator token are set for both the new and the returning
            // user, before the nickname branch.
            SummerTokenKeeper.writeAuthToken(mView.context(), user.getToken());
            SummerKeeper.writeUid(user.getId());
            ServiceGenerator.refreshAuthToken(user.getToken());
            // An empty or null nickname means the profile is not finished, so the user is not set
            // on the application and no EaseUserManger login happens yet.
            if (TextUtils.isEmpty(user.getNickname())) {
                mView.onValidateCompleted();
            } else {
                SummerApplication.getInstance().setUser(user);
                EaseUserManger.getInstance().login();
                mView.gotoMain();
            }
            // Runs for both nickname branches, but not for a cancelled account.
            SummerStatisticsUtils.submitDeviceInfo();
        }
    }
}
