/*
 * Loads an emojicon image with rounded corners. A fixed query suffix is added to non-empty URLs,
 * and null or empty URLs go to ImageUtils unchanged.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.galtalor.summer.util.ImageUtils;

import java.util.Locale;

public class SummerEmojiconsLoadImageUtil {

    public static void loadCanShowGifRoundedCorners(Context context, ImageView iv, String url, int radius){
        ImageUtils.loadCanShowGifRoundedCorners(context, iv,
                !TextUtils.isEmpty(url) ? String.format(Locale.getDefault(), "%s?imageView2/0/w/300/h/300", url) : url,
                radius);
    }
}
