/*
 * Runs a purchase from the choice of method to the finish. startPay shows the selector, then the
 * chosen postAliPay or postWechatPay fetches signed order data and launches the SDK. The Alipay
 * result comes back from a worker thread through mHandler, while the WeChat result arrives as a
 * WechatPayEvent on onEventMainThread. Each of these goes through server verification, then
 * syncUserInfo, then paySuccess, which notifies the page and drops the EventBus registration.
 * Analytics events are logged on confirmation, on the local Alipay result and on the server check,
 * with event names chosen by paymentType.
 */
package cn.galtalor.summer.feature.vip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.vip.domain.GetAliPayInfoUseCase;
import cn.galtalor.summer.feature.vip.domain.GetWechatPayInfoUseCase;
import cn.galtalor.summer.feature.vip.domain.VIPRepo;
import cn.galtalor.summer.feature.vip.domain.VerifyAliPayResultUseCase;
import cn.galtalor.summer.feature.vip.domain.VerifyWechatPayResultUseCase;
import cn.galtalor.summer.feature.vip.model.AliPayInfo;
import cn.galtalor.summer.feature.vip.model.AliPayResult;
import cn.galtalor.summer.feature.vip.model.VerifyAliPayResultReq;
import cn.galtalor.summer.feature.vip.model.WechatPayInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.wxapi.WechatPayEvent;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one payment. It lets the user pick Alipay or WeChat Pay, fetches the order parameters
 * from the server and launches the SDK. It then asks the server to verify the payment and
 * refreshes the cached user. It registers on the default EventBus when constructed and unregisters
 * when the flow ends.
 */
public class PaymentHelper {

    /**
     * Values for paymentType: 0 selects the ev_summer_vip_* event names, and any other value
     * selects the beans names.
     */
    public static final int PAYMENT_TYPE_VIP = 0;
    public static final int PAYMENT_TYPE_COINS = 1;

    private Context mContext;
    private PaymentDialog dialog;
    private int paymentType;
    /**
     * The what code of the Alipay result message; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1010;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs the helper. startAliPay relies on this to bring the SDK result back from its
     * worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. The Bundle carries the order id from
                    // AliPayInfo, not the id passed to startPay, and that is the id sent for
                    // verification.
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String id = msg.getData().getString("id");
                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    SLog.d("支付结果：" + aliPayResult.toString());
                    // 9000 and 8000 both go to server verification, with different toasts, and
                    // their flow ends later in paySuccess. Cancel (6001) and every other status
                    // end the flow right here by unregistering, so a later startPay has to
                    // register again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        verifyPayResult(id, aliPayResult, "支付成功，付款状态请以实际支付宝扣减结果为准。");
                        submitAlipayEvent(id, "1");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        verifyPayResult(id, aliPayResult, "支付处理中，付款状态请以实际支付宝扣减结果为准。");
                        submitAlipayEvent(id, "1");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付已取消");
                        submitAlipayEvent(id, "0");
                        EventBus.getDefault().unregister(PaymentHelper.this);
                    } else {
                        ToastUtils.show("支付失败");
                        submitAlipayEvent(id, "0");
                        EventBus.getDefault().unregister(PaymentHelper.this);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set by startPay and read when a WechatPayEvent arrives. It stays null until startPay runs
     * and is not cleared when a flow ends.
     */
    private String orderId;

    /**
     * Registering here lets onEventMainThread receive WechatPayEvent; the registration is released
     * when the flow ends and renewed by startPay.
     */
    public PaymentHelper(Context context, PaymentDialog dialog, int paymentType) {
        EventBus.getDefault().register(this);
        this.mContext = context;
        this.dialog = dialog;
        this.paymentType = paymentType;
    }

    /**
     * Registers again because every finished or failed flow unregisters. The confirm-pay event is
     * logged as soon as the selector is shown, before any method is chosen, with the id recorded
     * as product_id.
     */
    public void startPay(final String id) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderId = id;
        final SelectPayDialogFragment fragment = SelectPayDialogFragment.newInstance();
        fragment.setListener(new SelectPaymentListener() {
            @Override
            public void wechatPay() {
                postWechatPay(id);
            }

            @Override
            public void aliPay() {
                postAliPay(id);
            }
        });
        fragment.show(dialog.getFragmentManager(), "");

        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", id);
        ThrdStatisticsAPI.submitLog(paymentType == PAYMENT_TYPE_VIP ? "ev_summer_vip_confirm_pay" : "ev_summer_beans_confirm_pay", map);
    }

    /**
     * Loading stays visible until the server answers. A null success response only hides loading
     * and leaves the helper registered; an error shows the server message and ends the flow.
     */
    public void postAliPay(String id) {
        dialog.showLoading();
        new GetAliPayInfoUseCase(new VIPRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo resp) {
                dialog.hideLoading();
                if (resp != null) {
                    startAliPay(resp);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                dialog.hideLoading();
                ToastUtils.show(resp.getMessage());
                EventBus.getDefault().unregister(PaymentHelper.this);
            }
        });
    }

    /**
     * Same shape as postAliPay. On success the WeChat SDK is launched, and the flow then waits for
     * a WechatPayEvent.
     */
    public void postWechatPay(final String id) {
        dialog.showLoading();
        new GetWechatPayInfoUseCase(new VIPRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo resp) {
                dialog.hideLoading();
                if (resp != null) {
                    startWechatPay(resp);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                dialog.hideLoading();
                ToastUtils.show(resp.getMessage());
                EventBus.getDefault().unregister(PaymentHelper.this);
            }
        });
    }

    /**
     * payV2 is a blocking call, so it runs on a new thread, and its result is posted to mHandler
     * together with the order id. mContext must be an Activity, or the cast fails on the worker
     * thread. Debug builds switch the SDK to sandbox before paying.
     */
    private void startAliPay(final AliPayInfo info) {
        final String orderInfo = info.order_str;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (SLog.IS_DEBUG) {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                }
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                Bundle b = new Bundle();
                b.putString("id", info.id);
                msg.setData(b);
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fills the request from the server's payment_params. sendReq only hands the request to
     * WeChat; the outcome is picked up later by onEventMainThread.
     */
    private void startWechatPay(WechatPayInfo info) {
        IWXAPI api = WXAPIFactory.createWXAPI(SummerApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        PayReq req = new PayReq();
        api.registerApp("YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.packageValue = "Sign=WXPay";
        req.prepayId = info.getPayment_params().getPrepay_id();
        req.timeStamp = info.getPayment_params().getTimeStamp();
        req.nonceStr = info.getPayment_params().getNonceStr();
        req.sign = info.getPayment_params().getPaySign();
        api.sendReq(req);
    }

    /**
     * Logs the local SDK outcome: status 1 for success or processing, and 0 for cancel or any
     * other failure.
     */
    private void submitAlipayEvent(String id, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", id);
        map.put("status", status);
        ThrdStatisticsAPI.submitLog(paymentType == PAYMENT_TYPE_VIP ? "ev_summer_vip_local_pay_check" : "ev_summer_beans_local_pay_check", map);
    }

    /**
     * Logs the server check outcome; status 0 is sent only from the verify callbacks' onError.
     */
    private void submitPayVerifyEvent(String id, String status) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("order_id", id);
        map1.put("status", status);
        ThrdStatisticsAPI.submitLog(paymentType == PAYMENT_TYPE_VIP ? "ev_summer_vip_server_pay_check" : "ev_summer_beans_server_pay_check", map1);
    }

    /**
     * The loading shown here is hidden in syncUserInfo. Success and error both continue to
     * syncUserInfo with the same message; only the logged status differs.
     */
    private void verifyPayResult(final String id, AliPayResult result, final String successToastMsg) {
        dialog.showLoading();
        new VerifyAliPayResultUseCase(new VIPRepo()).execute(new VerifyAliPayResultReq(id, result), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object resp) {
                submitPayVerifyEvent(id, "1");
                syncUserInfo(successToastMsg);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                submitPayVerifyEvent(id, "0");
                syncUserInfo(successToastMsg);
            }
        });
    }

    /**
     * The server status picks the message: 1 gives the success text and any other value gives the
     * processing text, and both are logged as 1. An error logs 0 and passes the failure text on to
     * syncUserInfo.
     */
    private void verifyWechatPayResult(final String id) {
        dialog.showLoading();
        new VerifyWechatPayResultUseCase(new VIPRepo()).execute(new VerifyAliPayResultReq(id), new UseCase.UseCaseCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo response) {
                if (response.getStatus() == 1) {
                    submitPayVerifyEvent(id, "1");
                    syncUserInfo("支付成功，付款状态请以实际微信扣减结果为准。");
                } else {
                    submitPayVerifyEvent(id, "1");
                    syncUserInfo("支付处理中，付款状态请以实际微信扣减结果为准。");
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                submitPayVerifyEvent(id, "0");
                syncUserInfo("支付失败");
            }
        });
    }

    /**
     * Refreshes the cached user after a payment. The cached user is replaced only on success. Both
     * outcomes hide the loading started by the verify step and finish through paySuccess.
     */
    private void syncUserInfo(final String successToastMsg) {
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                dialog.hideLoading();
                SummerApplication.getInstance().setUser(response);
                paySuccess(successToastMsg);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                dialog.hideLoading();
                paySuccess(successToastMsg);
            }
        });
    }

    /**
     * Last step of every verified flow. It shows the toast and the success dialog, tells the page,
     * then unregisters, so later WechatPayEvents are ignored until startPay registers again.
     */
    private void paySuccess(String successToastMsg) {
        showSuccessDialog(successToastMsg);
        dialog.paySuccess();
        EventBus.getDefault().unregister(this);
    }

    private void showSuccessDialog(String successToastMsg) {
        ToastUtils.show(successToastMsg);
        PaySuccessDialogFragment.newInstance().show(dialog.getFragmentManager(), "pay_success_dialog");
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. The event's
     * content is not read; the server is asked about orderId instead, and events that arrive
     * before any startPay are ignored.
     */
    public void onEventMainThread(WechatPayEvent event) {
        if (orderId != null) {
            verifyWechatPayResult(orderId);
        }
    }

}
