/*
 * Process-wide singleton that issues the ad module's network calls: device registration, user
 * registration, ad fetching and firing tracking URLs. Each method builds a request through
 * SummerAdNetParamsProvider and runs a fresh use case with an anonymous callback. Both
 * registration calls cache the returned ID through the provider, and later requests read those
 * cached IDs. Fetching ads before registration finishes therefore sends empty IDs, unless an
 * earlier run cached them. Registration and tracking failures are ignored.
 */
package cn.galtalor.summer.summer_ad.net;

import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.summer_ad.model.SummerAdConfig;
import cn.galtalor.summer.summer_ad.model.SummerAdEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdInitDeviceEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdInitUserEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdSolt;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdBaseUseCase;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdGetAdsUseCase;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdInitUseCase;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdInitUserUseCase;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdNetParamsProvider;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdReq;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdRequestUrlUseCase;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdUrlReq;

import java.util.List;

/**
 * @使用 SummerAdNetManager.getInstance()获取使用
 */

public class SummerAdNetManager {

    /**
     * Private, so the holder class below supplies the only instance.
     */
    private SummerAdNetManager() {

    }

    /**
     * Callback for getSummerAd; onError receives the message and code taken from the failure
     * response.
     */
    public interface GetAdsCallback {
        void onSuccess(SummerAdEntity summerAdEntity);
        void onError(String message, int code);
    }

    /**
     * @获取Ad请求设备Id
     */
    public void initSummerAdDevice(SummerAdConfig config) {
        // Building this request also saves the medium ID and package name in the provider's static
        // fields, which the user and ad requests reuse.
        SummerAdReq getInitAdReq = SummerAdNetParamsProvider.getInitReq(config.getMediumId(), config.getPackageStr());
        SummerAdInitUseCase adInitUseCase = new SummerAdInitUseCase();
        adInitUseCase.execute(getInitAdReq, new SummerAdBaseUseCase.UseCaseCallback<SummerAdInitDeviceEntity>() {

            @Override
            public void onSuccess(SummerAdInitDeviceEntity initAdEntity) {

                // A missing body or a missing adid leaves any device ID cached earlier in place.
                if (initAdEntity == null) {
                    return;
                }

                if (initAdEntity.getAdid() == null) {
                    return;
                }

                SummerAdNetParamsProvider.cacheAdDeviceId(initAdEntity.getAdid());

            }

            // Errors are dropped, so later requests fall back to a device ID cached earlier, or to
            // an empty one.
            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }


        });
    }

    /**
     * @获取UserId初始化
     */
    public void initSummerAdUser() {
        // Uses the medium fields saved by an earlier initSummerAdDevice; before that they are
        // null.
        SummerAdReq getInitUserReq = SummerAdNetParamsProvider.getInitUserReq();
        SummerAdInitUserUseCase summerAdInitUserUseCase = new SummerAdInitUserUseCase();
        summerAdInitUserUseCase.execute(getInitUserReq, new SummerAdBaseUseCase.UseCaseCallback<SummerAdInitUserEntity>() {

            @Override
            public void onSuccess(SummerAdInitUserEntity summerAdInitUserEntity) {

                if (summerAdInitUserEntity == null) {
                    return;
                }

                // Only a null auid is rejected, so an empty string would still be cached.
                if (summerAdInitUserEntity.getAuid() == null) {
                    return;
                }

                SummerAdNetParamsProvider.cacheAdUserId(summerAdInitUserEntity.getAuid());
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    /**
     * @获取广告
     */
    public void getSummerAd(SummerAdSolt adParams, int count, final GetAdsCallback callback) {

        // Puts medium, device, user and position into one request. adParams must be non-null,
        // since its ID is read here before any network call.
        SummerAdReq getAdParams = SummerAdNetParamsProvider.getGetAdsReq(adParams.getAdId(), count);

        SummerAdGetAdsUseCase adInitUseCase = new SummerAdGetAdsUseCase();
        adInitUseCase.execute(getAdParams, new SummerAdBaseUseCase.UseCaseCallback<SummerAdEntity>() {

            @Override
            public void onSuccess(SummerAdEntity adsEntity) {
                // A null body is passed on as a success; SummerAdExpressNativeManager then reports
                // it with a null list.
                if (callback != null) {
                    callback.onSuccess(adsEntity);
                }

            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                if (callback != null) {
                    callback.onError(codeMessageResp.getMessage(),codeMessageResp.getCode());
                }

            }


        });
    }

    /**
     * Fires each tracking URL as its own request and ignores the responses. A null or empty list
     * does nothing, and null or empty entries are skipped.
     */
    public void requestLinks(List<String> urlList) {
        if (urlList == null || urlList.size() == 0) {
            return;
        }
        for (String url:urlList) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // Every occurrence of the placeholder is replaced with the current time in
            // milliseconds since the epoch, so each URL carries the moment it was sent.
            if (url.contains("__ACTION_TIME__")) {
                url = url.replace("__ACTION_TIME__", System.currentTimeMillis()+"");
            }
            SummerAdUrlReq summerAdUrlReq = new SummerAdUrlReq(url);

            SummerAdRequestUrlUseCase summerAdRequestUrlUseCase = new SummerAdRequestUrlUseCase();
            summerAdRequestUrlUseCase.execute(summerAdUrlReq, new SummerAdBaseUseCase.UseCaseCallback<String>() {

                @Override
                public void onSuccess(String s) {
                    //获取成功

                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {

                }


            });
        }
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialization makes that lazy creation thread-safe.
     */
    private static class SummerAdNetServiceHolder {
        private static final SummerAdNetManager sInstance = new SummerAdNetManager();
    }

    public static SummerAdNetManager getInstance() {
        return SummerAdNetServiceHolder.sInstance;
    }
}
