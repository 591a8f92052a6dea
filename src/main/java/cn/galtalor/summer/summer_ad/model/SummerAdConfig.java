/*
 * Immutable holder for the Context, medium ID, package name and debug flag that the ad module
 * needs, created through its nested Builder. checkHaveErrorData reports whether a required value
 * is missing so callers can reject the config. The debug flag is not checked.
 */
package cn.galtalor.summer.summer_ad.model;

import android.content.Context;
import android.text.TextUtils;

import cn.galtalor.summer.third.timeselector.Utils.TextUtil;

public class SummerAdConfig {
    // 上下文
    private Context context;
    // 媒体Id
    private String mediumId;
    // 包名
    private String packageStr;
    // Debug模式
    private boolean isDebug;

    public Context getContext() {
        return context;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Returns true, meaning invalid, when the context is null or either string is null or empty.
     */
    public boolean checkHaveErrorData() {
        if (context == null) {
            return true;
        }

        if (TextUtils.isEmpty(mediumId)) {
            return true;
        }

        if (TextUtil.isEmpty(packageStr)) {
            return true;
        }
        return false;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private SummerAdConfig(Context context, String mediumId, String packageStr, boolean isDebug) {
        this.context = context;
        this.mediumId = mediumId;
        this.packageStr = packageStr;
        this.isDebug = isDebug;
    }

    public static class Builder {

        private Context context;
        private String mediumId;
        private String packageStr;
        private boolean isDebug;

        /**
         * The Context is the only value taken up front. build performs no validation, so
         * checkHaveErrorData is the only gate.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediumId(String mediumId) {
            this.mediumId = mediumId;
            return this;
        }

        public Builder setPackageStr(String packageStr) {
            this.packageStr = packageStr;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public SummerAdConfig build() {
            return new SummerAdConfig(context, mediumId, packageStr, isDebug);
        }
    }
}
