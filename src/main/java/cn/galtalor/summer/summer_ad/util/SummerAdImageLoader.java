/*
 * Static wrappers that pass ad image URLs to the app's ImageUtils. One converts a corner radius
 * from dp to pixels before loading a rounded image; the other loads a splash image as given.
 */
package cn.galtalor.summer.summer_ad.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

public class SummerAdImageLoader {


    /**
     * radio is a corner radius in dp; DensityUtil.dip2px turns it into pixels for the current
     * screen.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, String imgUrl, int radio) {
        ImageUtils.loadRoundedCorners(context, imageView, Uri.parse(imgUrl), DensityUtil.dip2px(context, radio));
    }

    public static void loadImage(Context context, ImageView imageView, String imgUrl) {
        ImageUtils.loadAdSplashImage(context, imageView, imgUrl);
    }

}
