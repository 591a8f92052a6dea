/*
 * Request that fills in device and app details when it is constructed. It reads the current user,
 * device ids, brand, model, locale, OS version and channel from the app singleton and helper
 * utilities. It sets idfa nowhere, so that field stays null.
 */
package cn.galtalor.summer.common.model.req;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.statistics.SummerStatisticsUtils;
import cn.galtalor.summer.util.ToolUtils;

import java.util.Locale;

public class CommonDevicesInfoReq implements IReq {
    public String user_id;
    public String device_id;
    public String oaid;
    public String imei;
    public String idfa;//ios
    public String app_version;
    public String app_platform;
    public String channel;
    public String system_language;
    public String system_version;
    public String system_model;//系统型号
    public String device_brand;//手机品牌

    public CommonDevicesInfoReq() {
        // user_id stays null when there is no user or the user's id is empty.
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            user_id = user.getId();
        }

        // device id falls back from IMEI to Android ID to OAID
        device_id = SummerStatisticsUtils.getImei(SummerApplication.getInstance());
        // Each step runs only when the last one gave null or "". If all three are empty, device_id
        // ends as whatever getOAID returns, which may itself be empty.
        if (TextUtils.isEmpty(device_id)) {
            device_id = SummerStatisticsUtils.getAndroidId(SummerApplication.getInstance());
        }
        if (TextUtils.isEmpty(device_id)) {
            device_id = SummerApplication.getInstance().getOAID();
        }
        // oaid and imei are sent on their own even when one of them was also used as device_id;
        // the IMEI is read a second time here.
        oaid = SummerApplication.getInstance().getOAID();
        imei = SummerStatisticsUtils.getImei(SummerApplication.getInstance());
        // The version is a fixed string, not read from the installed package.
        app_version = "5.0.1";
        app_platform = "Android";
        device_brand = SummerStatisticsUtils.getBrand();
        system_model = SummerStatisticsUtils.getModel();
        // Locale.toString gives language and country joined by an underscore, for example "zh_CN".
        system_language = Locale.getDefault().toString();
        system_version = SummerStatisticsUtils.getOSVersion();
        channel = ToolUtils.getSummerChannel(SummerApplication.getInstance());
    }
}
