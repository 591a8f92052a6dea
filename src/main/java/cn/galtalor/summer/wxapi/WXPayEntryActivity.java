/*
 * Receives payment callbacks from the WeChat open SDK. onCreate and onNewIntent hand each intent
 * to the SDK. The SDK's onResp callback turns a pay response into a WechatPayEvent that carries
 * errCode, posted on the default EventBus. onReq, onResp and an unhandled intent all call finish,
 * so the activity does not stay open.
 */
package cn.galtalor.summer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.third.wechat.WechatConstants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调入口：支付结束后发出 WechatPayEvent，PaymentHelper 再向服务器核对。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // false means the SDK did not accept the intent, so no callback follows and the activity
        // closes here.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other command types are dropped without an event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode is forwarded; the rest of the response is not.
            EventBus.getDefault().post(new WechatPayEvent(resp.errCode));
        }
        finish();
    }
}
