package cn.galtalor.summer.summer_ad.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdConfigProvider;

public class SummerAdRomoteUtil {


    public static void romoteWithLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            try {
                Activity activity = SummerApplication.getInstance().getTopActivity();
                if (activity != null) {
                    // The prefix check is case-sensitive, so any other spelling is opened as a web
                    // page.
                    if (link.startsWith("summer://")) {
                        Router.route(activity, link);
                    } else {
                        CommonWebActivity.startSelf(activity, link);
                    }
                } else {
                    if (link.startsWith("summer://")) {
                        Router.route(SummerAdConfigProvider.getInstance().getConfig().getContext(), link);
                    } else {
                        CommonWebActivity.startSelf(SummerAdConfigProvider.getInstance().getConfig().getContext(), link);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
