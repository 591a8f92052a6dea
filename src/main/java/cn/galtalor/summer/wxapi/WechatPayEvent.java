package cn.galtalor.summer.wxapi;

/**
 * 微信支付结束(WXPayEntryActivity 收到支付回调)后经 EventBus 发出；结果以服务器核对为准。
 */
public class WechatPayEvent {
    /**
     * 微信回调的 errCode：0 成功，-1 错误，-2 用户取消
     */
    public int errCode;

    public WechatPayEvent(int errCode) {
        this.errCode = errCode;
    }
}
