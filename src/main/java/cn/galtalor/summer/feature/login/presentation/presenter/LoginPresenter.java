/*
 * Drives third-party sign-in for the login screen: each platform SDK authorizes the user, and the
 * resulting openid or uid plus access token goes through the private login method as one AuthReq
 * to mLoginUseCase. The returned User picks the path: a cancelled status hands its token to the
 * view's delete-account warning, an empty nickname runs the platform's new-user callback, and
 * otherwise the token and uid are stored, ServiceGenerator gets the new token and the main screen
 * opens. WeChat's reply arrives over EventBus, while QQ's and Weibo's results are handed in
 * through onTencentResult and onWeiboResult. restoreAccount finishes the cancelled-account path
 * with the token the warning was given, and destroy cancels both use cases and drops any open
 * EventBus registration.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import android.content.Intent;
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
import cn.galtalor.summer.feature.login.domain.LoginUseCase;
import cn.galtalor.summer.feature.login.domain.RestoreAccountUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.LoginContract;
import cn.galtalor.summer.feature.login.presentation.model.req.AuthReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.AuthResp;
import cn.galtalor.summer.feature.statistics.SummerStatisticsUtils;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.third.qq.TencentConstants;
import cn.galtalor.summer.third.wechat.WechatConstants;
import cn.galtalor.summer.third.wechat.data.AccessTokenRepo;
import cn.galtalor.summer.third.wechat.data.AccessTokenReq;
import cn.galtalor.summer.third.wechat.data.AccessTokenRes;
import cn.galtalor.summer.third.wechat.data.AccessTokenUseCase;
import cn.galtalor.summer.third.wechat.data.GetWXUserInfoReq;
import cn.galtalor.summer.third.wechat.data.GetWXUserInfoUseCase;
import cn.galtalor.summer.third.wechat.data.WXUserInfoRes;
import cn.galtalor.summer.third.weibo.GetWBUserInfoReq;
import cn.galtalor.summer.third.weibo.GetWBUserInfoUseCase;
import cn.galtalor.summer.third.weibo.WBRepo;
import cn.galtalor.summer.third.weibo.WBUserInfoRes;
import cn.galtalor.summer.third.weibo.WeiboConstants;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Signs in with WeChat, QQ or Weibo. Each platform's authorization ends in one login request to
 * the server. A known user goes to the main screen; a new one (no nickname yet) goes to
 * registration with the platform's nickname and avatar; a cancelled account is offered a restore.
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * One channel name per platform, passed as the first AuthReq argument so each login request
     * names the platform it came from.
     */
    private static final String TYPE_WECHAT = "wechat";
    private static final String TYPE_QQ = "qq";
    private static final String TYPE_WEIBO = "weibo";

    private LoginContract.View mView;
    private LoginUseCase mLoginUseCase;
    private AccessTokenUseCase mAccessTokenUseCase;

    /**
     * Created on the first QQ sign-in and kept, so later taps and onTencentResult all work through
     * the same instance.
     */
    private Tencent mTencent;
    /**
     * Created and registered with the app key on the first Weibo sign-in; until then onWeiboResult
     * forwards nothing.
     */
    private IWBAPI mWBAPI;

    /**
     * Only stores the collaborators; the view is linked back to this presenter in setupListeners,
     * which the Dagger factory calls right after construction.
     */
    @Inject
    public LoginPresenter(LoginContract.View view, LoginUseCase loginUseCase, AccessTokenUseCase accessTokenUseCase) {
        mView = view;
        mLoginUseCase = loginUseCase;
        mAccessTokenUseCase = accessTokenUseCase;
    }

    /**
     * Called by Dagger after the constructor, once mView is set.
     */
    @Inject
    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        mLoginUseCase.cancel();
        mAccessTokenUseCase.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public BaseView getView() {
        return mView;
    }

    /**
     * The WeChat app answers through the app's wxapi entry activity, which posts the SendAuth.Resp
     * on the EventBus; this presenter listens for it only while a WeChat sign-in is open.
     */
    @Override
    public void loginByWechat() {
        // A fresh API handle per tap; the true flag asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(mView.activity(), WechatConstants.APP_ID, true);
        // Without the WeChat app only a warning shows, and nothing is registered on EventBus, so
        // no stale subscription is left.
        if (!api.isWXAppInstalled()) {
            mView.showWarning("您还没有安装微信客户端");
            return;
        }
        // The app id has to be registered with the SDK before sendReq, or WeChat does not take the
        // request.
        api.registerApp(WechatConstants.APP_ID);
        // Registering only now ties the subscription to a pending sign-in; the guard keeps a
        // second tap from registering this presenter twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SendAuth.Req req = new SendAuth.Req();
        // The user-info scope is what lets GetWXUserInfoUseCase read the nickname and head image
        // later with the same access token.
        req.scope = "snsapi_userinfo";
        req.state = "summer_login";
        api.sendReq(req);
    }

    /**
     * Runs on the main thread for the SendAuth.Resp posted on EventBus; unregistering first means
     * each sign-in takes exactly one reply, refused or not.
     */
    public void onEventMainThread(SendAuth.Resp resp) {
        EventBus.getDefault().unregister(this);
        // A refused or cancelled authorization ends here; the login screen stays as it is.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        // This loading is hidden either by login's callbacks or by the token error branch below.
        mView.showLoading();
        // Trades the one-time code from the reply for an access token, openid and unionid.
        mAccessTokenUseCase.execute(new AccessTokenReq(WechatConstants.APP_ID, WechatConstants.APP_SECRET, resp.code, WechatConstants.grant_type),
                new UseCase.UseCaseCallback<AccessTokenRes>() {
                    @Override
                    public void onSuccess(final AccessTokenRes token) {
                        // WeChat is the only channel here that sends a unionid; the last two
                        // AuthReq arguments stay null for all three platforms.
                        login(new AuthReq(TYPE_WECHAT, token.openid, token.unionid, token.access_token, null, null), new Runnable() {
                            @Override
                            public void run() {
                                // For a new user the WeChat profile is fetched with the same token
                                // so registration starts with the nickname and head image; a
                                // failed fetch still opens registration, just with both fields
                                // null.
                                new GetWXUserInfoUseCase(new AccessTokenRepo()).execute(new GetWXUserInfoReq(token.access_token, token.openid),
                                        new UseCase.UseCaseCallback<WXUserInfoRes>() {
                                            @Override
                                            public void onSuccess(WXUserInfoRes info) {
                                                mView.gotoRegister(info.nickname, info.headimgurl);
                                            }

                                            @Override
                                            public void onError(CodeMessageResp resp) {
                                                mView.gotoRegister(null, null);
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        mView.hideLoading();
                        mView.showError(resp.getMessage());
                    }
                });
    }

    /**
     * One listener shared by mTencent.login and onTencentResult, so the result handed back through
     * the activity reaches this same code.
     */
    private final IUiListener mQQListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The QQ SDK delivers the login result as a JSONObject; optString yields an empty
            // string rather than null for a missing openid or access_token.
            JSONObject json = (JSONObject) response;
            mView.showLoading();
            login(new AuthReq(TYPE_QQ, json.optString("openid"), null, json.optString("access_token"), null, null), new Runnable() {
                @Override
                public void run() {
                    // QQ new users go to registration with nothing filled in; no profile is
                    // fetched for this channel.
                    mView.gotoRegister(null, null);
                }
            });
        }

        @Override
        public void onError(UiError error) {
            // No loading is shown before onComplete, so there is none to hide here.
            mView.showError(error.errorMessage);
        }

        // A cancelled QQ login leaves the screen as it is.
        @Override
        public void onCancel() {
        }
    };

    @Override
    public void loginByQQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(TencentConstants.APP_ID, mView.context());
        }
        // Without the QQ app only a warning shows and no login starts.
        if (!mTencent.isQQInstalled(mView.context())) {
            mView.showWarning("您还没有安装QQ客户端");
            return;
        }
        // The result comes back through the activity, so the view has to route it to
        // onTencentResult for mQQListener to fire.
        mTencent.login(mView.activity(), TencentConstants.SCOPE, mQQListener);
    }

    @Override
    public void onTencentResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the Tencent SDK, which then calls mQQListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
    }

    @Override
    public void loginByWeibo() {
        if (mWBAPI == null) {
            mWBAPI = WBAPIFactory.createWBAPI(mView.activity());
            // Registration with app key, redirect URL and scope is done once, before the first
            // authorize; later taps reuse mWBAPI.
            mWBAPI.registerApp(mView.activity(), new AuthInfo(mView.activity(), WeiboConstants.APP_KEY, WeiboConstants.REDIRECT_URL, WeiboConstants.SCOPE));
        }
        mWBAPI.authorize(mView.activity(), new WbAuthListener() {
            @Override
            public void onComplete(final Oauth2AccessToken token) {
                mView.showLoading();
                login(new AuthReq(TYPE_WEIBO, token.getUid(), null, token.getAccessToken(), null, null), new Runnable() {
                    @Override
                    public void run() {
                        // As with WeChat, a new Weibo user goes to registration with the Weibo
                        // name and HD avatar, or with nulls if the profile call fails.
                        new GetWBUserInfoUseCase(new WBRepo()).execute(new GetWBUserInfoReq(token.getAccessToken(), token.getUid()),
                                new UseCase.UseCaseCallback<WBUserInfoRes>() {
                                    @Override
                                    public void onSuccess(WBUserInfoRes info) {
                                        mView.gotoRegister(info.name, info.avatar_hd);
                                    }

                                    @Override
                                    public void onError(CodeMessageResp resp) {
                                        mView.gotoRegister(null, null);
                                    }
                                });
                    }
                });
            }

            @Override
            public void onError(com.sina.weibo.sdk.common.UiError error) {
                // Loading is shown only in onComplete, so an error here has nothing to hide.
                mView.showError(error.errorMessage);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onWeiboResult(int requestCode, int resultCode, Intent data) {
        // Nothing to hand on before a Weibo sign-in has started.
        if (mWBAPI != null) {
            // Passes the activity result back to the Weibo SDK so the WbAuthListener given in
            // loginByWeibo receives it.
            mWBAPI.authorizeCallback(mView.activity(), requestCode, resultCode, data);
        }
    }

    /**
     * Same restore as the phone login's: the passed token is installed first, so the request is
     * sent with it.
     */
    @Override
    public void restoreAccount(String token) {
        ServiceGenerator.refreshAuthToken(token);
        mView.showLoading();
        (new RestoreAccountUseCase(new AuthRepo())).execute(null, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // On success the stored token, uid and nickname, ServiceGenerator, the app's user
                // and EaseUserManger all switch to the returned user before the main screen opens.
                SummerTokenKeeper.writeAuthToken(mView.context(), user.getToken());
                SummerKeeper.writeUid(user.getId());
                SummerKeeper.writeNickname(user.getNickname());
                // Installs the token the server returned, replacing the one passed in for the
                // restore call.
                ServiceGenerator.refreshAuthToken(user.getToken());
                SummerApplication.getInstance().setUser(user);
                EaseUserManger.getInstance().login();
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

    /**
     * Sends the platform's account to the server. onNewUser runs for an account whose profile is
     * not filled in yet; nothing is stored for it, registration starts from the phone check.
     */
    private void login(AuthReq req, final Runnable onNewUser) {
        mLoginUseCase.execute(req, new UseCase.UseCaseCallback<AuthResp>() {
            @Override
            public void onSuccess(AuthResp resp) {
                // Loading is hidden before branching, so onNewUser runs without a spinner even
                // when it then fetches a profile.
                mView.hideLoading();
                User user = resp.getUser();
                // A cancelled account is checked first: its token goes to the view's warning,
                // which offers the restore, and nothing is stored for it.
                if (user.status != null && user.status.equals("cancelled")) {
                    mView.showDeleteAccountWarning(user.getToken());
                } else if (TextUtils.isEmpty(user.getNickname())) {
                    onNewUser.run();
                } else {
                    // The token is written and installed in ServiceGenerator before
                    // EaseUserManger's login, the main screen and the device-info submit that
                    // follow in this branch.
                    SummerTokenKeeper.writeAuthToken(mView.context(), user.getToken());
                    SummerKeeper.writeUid(user.getId());
                    ServiceGenerator.refreshAuthToken(user.getToken());
                    SummerApplication.getInstance().setUser(user);
                    EaseUserManger.getInstance().login();
                    mView.gotoMain();
                    SummerStatisticsUtils.submitDeviceInfo();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                // Any server or network failure leaves the user on the login screen with the
                // message shown.
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }
}
