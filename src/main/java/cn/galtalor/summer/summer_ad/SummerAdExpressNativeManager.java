/*
 * Requests a batch of ads for one ad position and turns each returned ad into a native express
 * view chosen by its display type. loadExpressListAd checks its input, builds a slot and asks the
 * SummerAdNetManager singleton for ads. The network callback hands the entity to setDatasToView,
 * which builds the views with the Context held by SummerAdConfigProvider and reports them through
 * the caller's listener. SummerAdManager.init must have stored a config first, because building a
 * view reads that config's Context.
 */
package cn.galtalor.summer.summer_ad;

import cn.galtalor.summer.summer_ad.model.SummerAdEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdSolt;
import cn.galtalor.summer.summer_ad.net.SummerAdNetManager;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdConfigProvider;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpress1Image2TextView;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpress3Image2TextView;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressSplashView;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class SummerAdExpressNativeManager {

    /**
     * Caller-side result callback: onSuccess may receive null or a list of any length, including
     * empty, and onFailed carries the network error code.
     */
    public interface AdExpressNativeGetListener {
        void onSuccess(List<SummerAdNativeExpressView> expressViews);
        void onFailed(int errorCode);
    }

    /**
     * Returns silently, without calling the listener, when adId is null or count is zero or
     * negative. A null listener still sends the request, but the result is dropped.
     */
    public void loadExpressListAd(int count, String adId, final AdExpressNativeGetListener listener) {
        if (adId == null) {
            return;
        }
        if (count <= 0) {
            return;
        }
        SummerAdSolt.Builder adSoltBuilder = new SummerAdSolt.Builder();
        adSoltBuilder.setAdId(adId);

        SummerAdNetManager.getInstance().getSummerAd(adSoltBuilder.build(), count, new SummerAdNetManager.GetAdsCallback() {
            @Override
            public void onSuccess(SummerAdEntity summerAdEntity) {
                if (listener!=null) {
                    setDatasToView(summerAdEntity, listener);
                }
            }

            @Override
            public void onError(String message, int code) {
                if (listener!=null) {
                    listener.onFailed(code);
                }
            }
        });

    }

    /**
     * 转换csjAdsEntity 为广告
     */
    private void setDatasToView(SummerAdEntity csjAdsEntity, AdExpressNativeGetListener listener) {
        // A null entity or an empty ad list is reported as success with a null list rather than as
        // a failure, so callers must null-check the argument of onSuccess.
        if (csjAdsEntity == null) {
            if (listener != null) {
                listener.onSuccess(null);
            }
            return;
        }
        if (csjAdsEntity.getAds() == null || csjAdsEntity.getAds().size()==0) {
            if (listener != null) {
                listener.onSuccess(null);
            }
            return;
        }
        List<SummerAdNativeExpressView> summerAdNativeExpressViewList = new ArrayList<>();
        // Null entries and ads whose display type matches none of the three styles are skipped.
        // The resulting list can therefore be shorter than the ads returned, or empty.
        for (int i=0;i<csjAdsEntity.getAds().size();i++) {
            if (csjAdsEntity.getAds().get(i) != null) {
                if (csjAdsEntity.getAds().get(i).getAd_position_display_type() == SummerAdEntity.AdsBean.AD_STYLE_TYPE_1_IMAGE_2_TEXT) {
                    // Each view is built with the configured Context and then bound to its ad
                    // through setAdsBean.
                    SummerAdNativeExpress1Image2TextView summerAdNativeExpress1Image2TextView = new SummerAdNativeExpress1Image2TextView(SummerAdConfigProvider.getInstance().getConfig().getContext());
                    summerAdNativeExpress1Image2TextView.setAdsBean(csjAdsEntity.getAds().get(i));
                    summerAdNativeExpressViewList.add(summerAdNativeExpress1Image2TextView);
                } else if (csjAdsEntity.getAds().get(i).getAd_position_display_type() == SummerAdEntity.AdsBean.AD_STYLE_TYPE_3_IMAGE_2_TEXT) {
                    SummerAdNativeExpress3Image2TextView summerAdNativeExpress3Image2TextView = new SummerAdNativeExpress3Image2TextView(SummerAdConfigProvider.getInstance().getConfig().getContext());
                    summerAdNativeExpress3Image2TextView.setAdsBean(csjAdsEntity.getAds().get(i));
                    summerAdNativeExpressViewList.add(summerAdNativeExpress3Image2TextView);
                } else if (csjAdsEntity.getAds().get(i).getAd_position_display_type() == SummerAdEntity.AdsBean.AD_STYLE_TYPE_SPLASH) {
                    SummerAdNativeExpressSplashView summerAdNativeExpressSplashView = new SummerAdNativeExpressSplashView(SummerAdConfigProvider.getInstance().getConfig().getContext());
                    summerAdNativeExpressSplashView.setAdsBean(csjAdsEntity.getAds().get(i));
                    summerAdNativeExpressViewList.add(summerAdNativeExpressSplashView);
                }

            }
        }
        if (listener!=null) {
            listener.onSuccess(summerAdNativeExpressViewList);
        }
    }

}
