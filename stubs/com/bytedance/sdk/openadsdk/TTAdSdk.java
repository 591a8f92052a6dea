// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by a registry; no ad network here): the SDK. Its
// loaders never load an ad: each request is answered on the main thread with onError(NO_FILL, "no ad").
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Beyond the no-fill answers, init only stores the config, which nothing here reads.
 * requestPermissionIfNecessary asks for nothing, while the SDK's can prompt for runtime
 * permissions. loadSplashAd ignores its timeout, and createAdNative hands out the same shared
 * loader whatever context it is given.
 */
public final class TTAdSdk {

    /** The error every load request gets: there is no ad to fill it. */
    public static final int NO_FILL = 20001;
    private static final String NO_AD = "no ad";

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NATIVE;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
            // no permission is needed to load no ads
        }
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void noFill(final Runnable report) {
        MAIN.post(report);
    }

    private static final TTAdNative NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            noFill(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_AD);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            noFill(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_AD);
                }
            });
        }

        @Override
        public void loadInteractionAd(AdSlot adSlot, final InteractionAdListener listener) {
            noFill(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_AD);
                }
            });
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            expressNoFill(listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            expressNoFill(listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            expressNoFill(listener);
        }

        @Override
        public void loadNativeAd(AdSlot adSlot, final NativeAdListener listener) {
            noFill(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_AD);
                }
            });
        }

        private void expressNoFill(final NativeExpressAdListener listener) {
            noFill(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_AD);
                }
            });
        }
    };
}
