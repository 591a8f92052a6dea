/*
 * Builds the request bodies for the ad service and keeps the IDs they depend on. Device and user
 * IDs are stored in a private SharedPreferences file, reached through the Context of the stored
 * config. The medium ID and package name live in static fields set by getInitReq and reused by the
 * user and ad requests. Every request gets a medium section. Device and user sections are filled
 * from the cached IDs, system utilities and the signed-in user, and each failed lookup is
 * swallowed, so a request is still built with those fields missing.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import android.content.Context;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.summer_ad.model.SummerAdConfig;
import cn.galtalor.summer.summer_ad.util.SummerAdDeviceUtil;
import cn.galtalor.summer.summer_ad.util.SummerAdLogUtil;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;
import cn.galtalor.summer.summer_ad.util.SummerAdUserUtil;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;

/**
 * @mediumId 媒体Id
 *           adDeviceId 设备Id
 *           adUserId 用户Id
 */
public class SummerAdNetParamsProvider {

    /**
     * The cache and read methods share this file name and these keys. Renaming one strands values
     * written under the old name.
     */
    private static final String SP_CONFIG_NAME = "SummerAdData";
    private static final String SP_DEVICE_ID = "ad_device_id";
    private static final String SP_USER_ID = "ad_user_id";

    /**
     * Set only by getInitReq, so both stay null until that runs.
     */
    private static String mediumId;
    private static String packageStr;

    /**
     * @param adDeviceId 设备Id，用于转存SP
     */
    public static void cacheAdDeviceId(String adDeviceId) {

        // Any failure, including a missing config or Context, is logged and dropped, so the ID
        // just isn't cached. apply writes to disk asynchronously.
        try {
            SummerAdConfig config = SummerAdConfigProvider.getInstance().getConfig();
            config.getContext().getSharedPreferences(SP_CONFIG_NAME,
                    Context.MODE_PRIVATE)
                    .edit()
                    .putString(SP_DEVICE_ID, adDeviceId)
                    .apply();
        } catch (Exception e) {
            // 写入失败
            SummerAdLogUtil.e("SummerAdError === ", "缓存 deviceId 获取SP出错");
        }


    }

    /**
     * @获取设备Id
     */
    public static String getAdDeviceId() {

        // Returns null when nothing has been cached or when the config is not yet set.
        try {
            SummerAdConfig config = SummerAdConfigProvider.getInstance().getConfig();
            return config.getContext().getSharedPreferences(SP_CONFIG_NAME,
                    Context.MODE_PRIVATE)
                    .getString(SP_DEVICE_ID, null);
        } catch (Exception e) {
            SummerAdLogUtil.e("SummerAdError === ", "读取 adDeviceId 获取SP出错");
            return null;
        }

    }

    /**
     * @param adUserId 用户Id，用于转存SP
     */
    public static void cacheAdUserId(String adUserId) {

        try {
            SummerAdConfig config = SummerAdConfigProvider.getInstance().getConfig();
            config.getContext().getSharedPreferences(SP_CONFIG_NAME,
                    Context.MODE_PRIVATE)
                    .edit()
                    .putString(SP_USER_ID, adUserId)
                    .apply();
        } catch (Exception e) {
            // 写入失败
            SummerAdLogUtil.e("SummerAdError === ", "缓存 adUserId 获取SP出错");
        }


    }

    /**
     * @获取用户Id
     */
    public static String getAdUserId() {

        try {
            SummerAdConfig config = SummerAdConfigProvider.getInstance().getConfig();
            return config.getContext().getSharedPreferences(SP_CONFIG_NAME,
                    Context.MODE_PRIVATE)
                    .getString(SP_USER_ID, null);
        } catch (Exception e) {
            SummerAdLogUtil.e("SummerAdError === ", "读取 adUserId 获取SP出错");
            return null;
        }

    }

    /**
     * @Ad初始化 获取AdId
     */
    public static SummerAdReq getInitReq(String mediumId, String packageStr) {
        // Saves these values for later user and ad requests before building this one.
        SummerAdNetParamsProvider.mediumId = mediumId;
        SummerAdNetParamsProvider.packageStr = packageStr;
        // This request carries only the device section; getInitUserReq adds the user section.
        SummerAdReq summerAdReq = new SummerAdReq(true);
        summerAdReq.setMedium(getMediumParamas(mediumId, packageStr));
        summerAdReq.setDevice(getDeviceParamas());
        return summerAdReq;
    }

    /**
     * @Ad初始化 获取UserId
     */
    public static SummerAdReq getInitUserReq() {
        // These self-assignments change nothing, so the request uses whatever getInitReq stored.
        SummerAdNetParamsProvider.mediumId = SummerAdNetParamsProvider.mediumId;
        SummerAdNetParamsProvider.packageStr = SummerAdNetParamsProvider.packageStr;
        SummerAdReq summerAdReq = new SummerAdReq(true);
        summerAdReq.setMedium(getMediumParamas(SummerAdNetParamsProvider.mediumId, SummerAdNetParamsProvider.packageStr));
        summerAdReq.setUser(getUserParamas());
        return summerAdReq;
    }

    /**
     * @获取Ad
     */
    public static SummerAdReq getGetAdsReq(String adsAdId, int adsCount) {
        SummerAdNetParamsProvider.mediumId = SummerAdNetParamsProvider.mediumId;
        SummerAdNetParamsProvider.packageStr = SummerAdNetParamsProvider.packageStr;
        SummerAdReq summerAdReq = new SummerAdReq(true);
        summerAdReq.setMedium(getMediumParamas(SummerAdNetParamsProvider.mediumId, SummerAdNetParamsProvider.packageStr));
        summerAdReq.setDevice(getDeviceParamas());
        summerAdReq.setUser(getUserParamas());
        // The position pairs the slot's ad position ID with the count; for example, a count of 3
        // asks the server for three ads.
        SummerAdReq.PositionBean positionBean = new SummerAdReq.PositionBean();
        positionBean.setAd_position_id(adsAdId);
        positionBean.setCount(adsCount);
        summerAdReq.setPosition(positionBean);
        return summerAdReq;
    }

    /**
     * @获取请求队列，公共 device
     */
    private static SummerAdReq.DeviceBean getDeviceParamas() {
        SummerAdReq.DeviceBean device = new SummerAdReq.DeviceBean();

        String adDeviceId = getAdDeviceId();
        // A missing device ID is sent as an empty string rather than null.
        if (TextUtil.isEmpty(adDeviceId)) {
            device.setAdid("");
        } else {
            device.setAdid(adDeviceId);
        }

        // The constants 4 and 2 for device type and OS are sent unchanged on every request.
        device.setDevicetype(4);

        device.setMake(SummerAdDeviceUtil.getBrand());

        device.setModel(SummerAdDeviceUtil.getModel());

        device.setOs(2);

        device.setOsv(SummerAdDeviceUtil.getOSVersion());

        // All Context-dependent fields share one try block. The first failure leaves that field
        // and every later one in the block unset, while the fixed fields above stay filled.
        try {
            SummerAdConfig config = SummerAdConfigProvider.getInstance().getConfig();
            device.setConnectiontype(SummerAdDeviceUtil.getNetWorkType(config.getContext()));
            device.setDid(SummerAdDeviceUtil.getImei(config.getContext()));
            device.setDpid(SummerAdDeviceUtil.getAndroidId(config.getContext()));
            device.setW(SummerAdScreenUtil.getScreenWidth());
            device.setH(SummerAdScreenUtil.getScreenHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device;
    }

    /**
     * @获取请求队列，公共 user
     */
    private static SummerAdReq.UserBean getUserParamas() {
        SummerAdReq.UserBean userBean = new SummerAdReq.UserBean();
        String adUserId = getAdUserId();
        // Uses the same empty-string fallback as the device ID.
        if (TextUtil.isEmpty(adUserId)) {
            userBean.setAuid("");
        } else {
            userBean.setAuid(adUserId);
        }

        User summerUser = SummerAdUserUtil.getSummerUser();

        // Without a signed-in user, only auid is sent.
        if (summerUser != null) {

            // Each group of profile fields has its own try block, so a missing school, department
            // or hometown skips only that group. Within a group, a failure leaves the fields after
            // it unset.
            try {
                userBean.setSchool_id(summerUser.getSchoolId());
                userBean.setSchool_name(summerUser.getSchoolName());

                userBean.setSchool_province_id(summerUser.getSchool().getProvince().getId());
                userBean.setSchool_province_name(summerUser.getSchool().getProvince().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                userBean.setAcademy_id(summerUser.getDepartment().getId());
                userBean.setAcademy_name(summerUser.getDepartment().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                userBean.setHometown_province_id(summerUser.getProvince().getId());
                userBean.setHometown_province_name(summerUser.getProvince().getName());
                userBean.setHometown_city_id(summerUser.getCity().getId());
                userBean.setHometown_city_name(summerUser.getCity().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // These three are copied as they are and may be null.
            userBean.setMajor(summerUser.getMajor());
            userBean.setDegree(summerUser.getDegree());
            userBean.setGender(summerUser.getGender());

            try {
                // The year of birth is the first four characters of the birthday, parsed as an
                // integer. A shorter or non-numeric birthday throws here and leaves the field
                // unset.
                userBean.setYob(Integer.parseInt(summerUser.getBirthday().substring(0, 4)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The user ID is sent only as its SHA-1 hash.
                userBean.setSummer_id_sha1(SummerAdUserUtil.sha1(summerUser.getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        return userBean;
    }


    /**
     * @获取请求队列，公共 medium
     */
    private static SummerAdReq.MediumBean getMediumParamas(String mediumId, String packageStr) {
        SummerAdReq.MediumBean mediumBean = new SummerAdReq.MediumBean();
        mediumBean.setAd_medium_id(mediumId);
        mediumBean.setApp_bundle_id(packageStr);
        return mediumBean;
    }


}
