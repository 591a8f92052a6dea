/*
 * Gathers the device values an ad request needs. Brand, model, OS version and the two device ids
 * are passed straight through from SummerStatisticsUtils, while the connection type is worked out
 * here. getNetWorkType checks in turn for no connection, Wi-Fi, other non-mobile networks and then
 * the mobile subtype, mapping each to one of the request's codes.
 */
package cn.galtalor.summer.summer_ad.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.galtalor.summer.feature.statistics.SummerStatisticsUtils;

/**
 * Device fields of the ad request; the ids come from the app's statistics helper.
 */
public class SummerAdDeviceUtil {

    // connection types of the ad request
    private static final int NET_UNKNOWN = 0;
    /**
     * No code 1 is produced; a cellular network of unknown generation gets 3.
     */
    private static final int NET_WIFI = 2;
    private static final int NET_CELLULAR = 3;
    private static final int NET_2G = 4;
    private static final int NET_3G = 5;
    private static final int NET_4G = 6;

    public static String getBrand() {
        return SummerStatisticsUtils.getBrand();
    }

    public static String getModel() {
        return SummerStatisticsUtils.getModel();
    }

    public static String getOSVersion() {
        return SummerStatisticsUtils.getOSVersion();
    }

    public static String getImei(Context context) {
        return SummerStatisticsUtils.getImei(context);
    }

    public static String getAndroidId(Context context) {
        return SummerStatisticsUtils.getAndroidId(context);
    }

    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network are both reported as unknown, 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        // Networks that are neither Wi-Fi nor mobile, such as ethernet, also give 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_UNKNOWN;
        }
        // Only the listed subtypes map to a generation; any other, e.g. NETWORK_TYPE_EVDO_A or
        // NETWORK_TYPE_HSPAP, falls to the default and gives 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_4G;
            default:
                return NET_CELLULAR;
        }
    }
}
