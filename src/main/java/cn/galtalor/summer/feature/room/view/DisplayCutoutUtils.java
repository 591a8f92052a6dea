/*
 * Decides whether the device screen has a cutout by choosing one vendor-specific probe from
 * Build.MANUFACTURER, and reads the status bar height from the platform dimension resource. The
 * probes reach hidden system classes, system properties or declared system features, through
 * reflection or PackageManager. A failed lookup counts as no cutout, and any manufacturer that
 * matches none of the four names also gets false.
 */
package cn.galtalor.summer.feature.room.view;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import cn.galtalor.summer.common.SLog;

public class DisplayCutoutUtils {

    /**
     * 是否刘海屏
     * @param activity activtiy
     * @return boolean true:刘海屏
     */
    public static boolean isCutoutScreen(Activity activity) {
        // A null activity returns false before any probe runs.
        if (activity == null) {
            return false;
        }
        try {
            String manufacturer = Build.MANUFACTURER;

            // Names are compared ignoring case, and a null or empty manufacturer skips every probe
            // and falls through to false.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                    return hwCutout(activity);
                } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                    return xiaomiCutout(activity);
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    return oppoCutout(activity);
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    return vivoCutout(activity);
                }
            }
        } catch (Throwable e) {
            // Anything a probe throws is printed and logged here, and the method then returns
            // false at the end.
            e.printStackTrace();
            SLog.d(e.getMessage());
        }
        return false;// 厂商判断失败，直接返回false
    }

    /**
     * 获取状态栏的高度
     * @param activity activity
     * @return statusbar height
     */
    public static int getStatusBarHeight(Activity activity) {
        if (activity != null) {
            int result = 0;
            // getIdentifier returns 0 when no such resource exists, so the resId > 0 check leaves
            // the result at 0 in that case.
            int resId = activity.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resId > 0) {
                result = activity.getResources().getDimensionPixelSize(resId);
            }
            return result;
        }
        // A null activity gives 0, the same value as a missing resource.
        return 0;
    }

    /**
     * 通过反射判断华为手机是否有刘海
     * @param activity activivy
     * @return true，有刘海
     */
    public static boolean hwCutout(Activity activity) {
        try {
            ClassLoader cl = activity.getClassLoader();
            // The class is loaded through the activity's class loader. A missing class or method,
            // or a failed invocation, is caught and reported as false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The class object is passed as the receiver, which invoke ignores for a static
            // method, and the boxed result is unboxed to boolean.
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 通过系统特性判断oppo手机是否有刘海
     * @param activity activivy
     * @return true，有刘海
     */
    public static boolean oppoCutout(Activity activity) {
        // No reflection is used: PackageManager is asked whether the device declares this feature
        // string.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 通过反射判断vivo手机是否有刘海
     * @param activity activivy
     * @return true，有刘海
     */
    public static boolean vivoCutout(Activity activity) {
        try {
            Class c = Class.forName("android.util.FtFeature");
            Method get = c.getMethod("isFeatureSupport", int.class);
            // The int argument is passed as given. Any failure prints the stack trace and leads to
            // false at the end.
            return (boolean) get.invoke(c, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过反射判断小米手机是否有刘海
     * @param activity activivy
     * @return true，有刘海
     */
    public static boolean xiaomiCutout(Activity activity) {
        int result = 0;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // The property is read with a default of 0, so an absent property gives 0. Only the
            // value 1 means a cutout, so 0 or 2 both give false.
            result = (int) get.invoke(c, "ro.miui.notch", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == 1;
    }
}
