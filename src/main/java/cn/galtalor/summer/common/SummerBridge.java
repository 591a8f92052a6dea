/*
 * Exposes native actions to JavaScript running in the fragment's WebView and reports voice-call
 * results back to that page. Page scripts call the annotated methods to open profiles and
 * subscription details, route app URLs, set share data, go back, and control a game voice call.
 * Dialing takes three steps: the game token is resolved to the two participant ids, the other
 * participant's profile is fetched, and the call is handed to a lazily built GameVoiceCallManager.
 * Each failure along that path ends in notifyCallFail, which calls the page's gameCallStatus
 * function on the UI thread.
 */
package cn.galtalor.summer.common;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetGameVoiceCallIdsUseCase;
import cn.galtalor.summer.common.model.GameVoiceCallInfo;
import cn.galtalor.summer.common.model.req.GetGameVoiceCallInfoReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.subscribe.SubscriptionDetailActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.CallExt;
import cn.galtalor.summer.third.ease.GameVoiceCallManager;

import java.util.HashMap;

public class SummerBridge {
    /**
     * Used as the log tag for every message written by this bridge.
     */
    public static final String NAME = "SummerBridge";
    /**
     * Every method goes through this fragment, for the context, the WebView, the share data and
     * back navigation.
     */
    private CommonWebFragment mFragment;

    public SummerBridge(CommonWebFragment fragment) {
        mFragment = fragment;
    }

    @JavascriptInterface
    public void openUserInfoPage(String userId) {
        SLog.d(NAME, "Open user page, user id: " + userId);
        // The fragment's statistics page name and action type are passed along with the id to the
        // profile screen.
        OtherActivity.startSelf(mFragment.getContext(), userId, mFragment.getSTPageName(), mFragment.getActionType());
    }

    @JavascriptInterface
    public void setShareInfo(String shareIconUrl, String title, String desc, String url) {
        SLog.d(NAME, "setShareInfo, icon: " + shareIconUrl + ", title=" + title + ", desc=" + desc + ",url=" + url);
        mFragment.setShareInfo(shareIconUrl, title, desc, url);
    }

    /**
     * 添加跳转界面
     *
     * @param url
     */
    @JavascriptInterface
    public void forword(String url) {
        SLog.d(NAME, "forword, url: " + url);
        // Null or empty URLs are dropped before any statistics are logged or any routing happens.
        if (TextUtils.isEmpty(url)) return;
        // Statistics are logged before routing, so the event is recorded even if routing then
        // fails.
        statistics(url);
        Router.route(mFragment.getContext(), url);
    }

    /**
     * 添加跳转界面
     *
     * @param url
     */
    @JavascriptInterface
    public void forward(String url) {
        SLog.d(NAME, "forward, url: " + url);
        if (TextUtils.isEmpty(url)) return;
        statistics(url);
        Router.route(mFragment.getContext(), url);
        // Only this exact string gets the extra page-view event, logged after routing has been
        // started.
        if ("summer://random_call".equals(url)) {
            HashMap<String, String> prop = new HashMap<>();
            prop.put("action_type", "game_list");
            ThrdStatisticsAPI.submitLog("pv_fate_call", prop);
        }
    }

    public static void statistics(String url) {
        if (url != null) {
            if (url.startsWith("http")) {
                // 是网址
                if (url.contains("url_type=0")) {
                    // 游戏详情
                    ThrdStatisticsAPI.submitActionLog("pv_game_details", "nearby");
                } else if (url.contains("url_type=1")) {
                    // 游戏列表
                    ThrdStatisticsAPI.submitActionLog("pv_game_list", "nearby");
                }
            }
        }
    }

    @JavascriptInterface
    public void backward() {
        SLog.d(NAME, "backward");
        // must post!!!
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                mFragment.backward();
            }
        });
    }

    @JavascriptInterface
    public String getAppVersion() {
        SLog.d(NAME, "getAppVersion");
        // Returns a fixed string that is not read from the installed package.
        return "5.0.1";
    }

    @JavascriptInterface
    public void gameVoiceCallDial(final String key) { // key = gameToken
        SLog.d(NAME, "gameVoiceCallDial, key->" + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        new GetGameVoiceCallIdsUseCase(new CommonRepo()).execute(new GetGameVoiceCallInfoReq(key), new UseCase.UseCaseCallback<GameVoiceCallInfo>() {
            @Override
            public void onSuccess(GameVoiceCallInfo info) {
                // A usable call has exactly two participants. For ids ["me", "u7"] with current
                // user "me", the first id is skipped and "u7" is fetched.
                if (info != null && info.UIDs.size() == 2) {
                    for (String uid : info.UIDs) { // 过滤自己
                        if (!SummerApplication.getInstance().getCurrentUser().getId().equals(uid)) {
                            getUserInfo(key, uid);
                            return;
                        }
                    }
                }
                // Reached when the info is null, when the id count is not two, or when both ids
                // equal the current user.
                SLog.d(NAME, "get game voice call info err!!");
                notifyCallFail();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                SLog.d(NAME, "get game voice call info err: " + resp.getMessage());
                notifyCallFail();
            }
        });
    }

    private GameVoiceCallManager mGameVoiceCallManager;

    /**
     * The manager is built on first use by any caller, including a hang-up, pause or answer that
     * comes before any dial, and it is then reused.
     */
    private GameVoiceCallManager callManager() {
        if (mGameVoiceCallManager == null) {
            mGameVoiceCallManager = new GameVoiceCallManager(mFragment.getContext(), this);
        }
        return mGameVoiceCallManager;
    }

    private void getUserInfo(final String gameKey, final String userId) {
        new GetUserUseCase(new UsersRepo()).execute(new GetUserReq(userId), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    // The call needs both the app user id and the instant-messaging id of the
                    // remote user.
                    callManager().sendVoiceCall(gameKey, user.getId(), user.getIm_id());
                } else {
                    SLog.d(NAME, "get game user[" + userId + "] info is null");
                    notifyCallFail();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                SLog.d(NAME, "get game user[" + userId + "] info err: " + resp.getMessage());
                notifyCallFail();
            }
        });
    }

    /**
     * Public so other code can report success. The loadUrl call must run on the UI thread, and the
     * page must define gameCallStatus.
     */
    public void notifyCallSuccess() {
        SLog.d(NAME, "notifyCallSuccess");
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                mFragment.mWebView.loadUrl("javascript:gameCallStatus('success')");
            }
        });
    }

    public void notifyCallFail() {
        SLog.d(NAME, "notifyCallFail");
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                mFragment.mWebView.loadUrl("javascript:gameCallStatus('failure')");
            }
        });
    }

    /**
     * Answers an incoming call, using the token key and the caller id carried in the call
     * extension.
     */
    public void answerCall(CallExt callExt) {
        SLog.d(NAME, "answerCall, gameKey=" + callExt.game_call_token_key);
        callManager().answerVoiceCall(callExt.game_call_token_key, callExt.from_user_id);
    }

    /**
     * Called from native code. It delegates to the same end call as the page's hang-up.
     */
    public void endGameVoiceCallIfNeeded() {
        SLog.d(NAME, "endGameVoiceCallIfNeeded");
        callManager().endVoiceCall();
    }

    @JavascriptInterface
    public void gameVoiceCallPause() {
        SLog.d(NAME, "gameVoiceCallPause");
        callManager().pauseVoiceCall();
    }

    @JavascriptInterface
    public void gameVoiceCallResume() {
        SLog.d(NAME, "gameVoiceCallResume");
        callManager().resumeVoiceCall();
    }

    @JavascriptInterface
    public void gameVoiceCallHungUp() {
        SLog.d(NAME, "gameVoiceCallHungUp");
        callManager().endVoiceCall();
    }

    @JavascriptInterface
    public void SummerBridgeToSubscribeDetails(String id) {
        SLog.d(NAME, "SummerBridgeToSubscribeDetails,id=" + id);
        SubscriptionDetailActivity.startSelf(mFragment.getContext(), id);
    }
}
