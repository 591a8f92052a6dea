/*
 * A lazily created singleton that hands each request for express ads to a new
 * SummerAdExpressNativeManager. It relays the outcome, either a list of ad views or an error code,
 * to the caller's AdGetListener. A null listener drops the result.
 */
package cn.galtalor.summer;

import cn.galtalor.summer.summer_ad.SummerAdExpressNativeManager;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

import java.util.List;

/**
 * Loads the feed's express ads from the app's own ad server (SummerAdExpressNativeManager) and
 * hands them to the list that asked.
 */
public class SummerAdDispatchManager {

    private static SummerAdDispatchManager sInstance;

    /**
     * synchronized so that two first calls from different threads still share one instance.
     */
    public static synchronized SummerAdDispatchManager getInstance() {
        if (sInstance == null) {
            sInstance = new SummerAdDispatchManager();
        }
        return sInstance;
    }

    private SummerAdDispatchManager() {
    }

    public void loadExpressListAd(int count, String summerAdId, String buAdId, int widthPx, int heightPx, final AdGetListener listener) {
        // Uses a fresh loader per request, so this manager keeps no state between requests.
        new SummerAdExpressNativeManager().loadExpressListAd(count, summerAdId, new SummerAdExpressNativeManager.AdExpressNativeGetListener() {
            @Override
            public void onSuccess(List<SummerAdNativeExpressView> expressViews) {
                if (listener != null) {
                    listener.onGetSummerAdsSuccess(expressViews);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (listener != null) {
                    listener.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Receives the result of loadExpressListAd: either onFailed or onGetSummerAdsSuccess is
     * relayed for each request.
     */
    public interface AdGetListener {
        void onFailed(int code);

        void onGetSummerAdsSuccess(List<SummerAdNativeExpressView> adViews);

        void onRenderSuccess(Object listener);
    }
}
