/*
 * Shows a benefits screen whose single button acts on the current user's isVip flag. A non-VIP
 * user gets a PayDialogFragment, and a successful payment relabels the button. A VIP user's tap
 * turns the vip_fls url from the saved AppConfig into a request URL and runs FuLiSheUseCase with
 * it. The URL returned by that call opens in CommonWebActivity. A loading dialog covers the
 * request and is hidden in both callbacks.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadNoInjectActivity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FuLiSheRepo;
import cn.galtalor.summer.feature.main.domain.FuLiSheUseCase;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.model.res.FuLiSheRes;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.Locale;

public class FuLiSheActivity extends BaseLoadNoInjectActivity {

    /**
     * Both views are assigned by FuLiSheActivity_ViewBinding.
     */
    ImageView iv_splash;
    TextView bottom_vip_btn_tv;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, FuLiSheActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fu_li_she;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        helper.setTitle("夏星人专属福利");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The label is chosen once at start, and later only by the payment success callback.
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            bottom_vip_btn_tv.setText("进入夏星人福利社");
        } else {
            bottom_vip_btn_tv.setText("立即成为夏星人");
        }
        // The banner image comes from the QiniuConstants.DOMAIN prefix plus a fixed file name.
        ImageUtils.load(this, iv_splash, QiniuConstants.DOMAIN + "fulishe.png");
    }

    /**
     * Called by the click listener set in FuLiSheActivity_ViewBinding.
     */
    void onClickBottomButton(View v) {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            {
                AppConfig appConfig = SummerKeeper.readConfig();
                // With no saved config, or no vip_fls url in it, a VIP tap does nothing and shows
                // no message.
                if (appConfig != null) {
                    String url = appConfig.vip_fls != null ? appConfig.vip_fls.url : null;
                    // Drops the first character, so "abcd" becomes "bcd"; a value of length 0 or 1
                    // counts as missing, since it would leave nothing.
                    if (url != null && (url.length() > 1)) {
                        url = url.substring(1, url.length());
                    } else {
                        url = null;
                    }
                    if (url != null) {
                        showLoadingDialog();
                        // The trimmed path is appended to a fixed API base before it goes into the
                        // IdReq.
                        url = String.format(Locale.getDefault(), "%s%s", "https://api.app.example/api/v9/", url);
                        FuLiSheUseCase useCase = new FuLiSheUseCase(new FuLiSheRepo());
                        useCase.execute(new IdReq(url), new UseCase.UseCaseCallback<FuLiSheRes>() {
                            @Override
                            public void onSuccess(FuLiSheRes response) {
                                hideLoadingDialog();
                                CommonWebActivity.startSelf(getApplicationContext(), response.getUrl());
                            }

                            @Override
                            public void onError(CodeMessageResp error) {
                                hideLoadingDialog();
                                ToastUtils.show(error.getMessage());
                            }
                        });
                    }
                }
            }
        } else {
            // Only a success callback is given; on success the button text changes but isVip is
            // not checked again here.
            PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "fu_li_she", new PayResultListener() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("开始守护夏星球");
                    bottom_vip_btn_tv.setText("进入夏星人福利社");
                }
            });
        }
    }
}
