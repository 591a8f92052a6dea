/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent both pass the intent to
 * the SDK, which calls back onReq or onResp. Only login responses are forwarded, on the default
 * EventBus. onReq, onResp and an unhandled intent all call finish, so the activity does not stay
 * open.
 */
package cn.galtalor.summer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.third.wechat.WechatConstants;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调入口(登录、分享)。登录的 SendAuth.Resp 经 EventBus 交给 LoginPresenter。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatConstants.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 不是微信发来的 Intent 时直接关闭
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Only SendAuth.Resp is posted; other responses, such as sharing results, only close
            // the activity.
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
