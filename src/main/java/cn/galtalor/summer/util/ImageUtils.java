/*
 * Wraps Glide loading for the app. Most entry points first check that the context is still usable,
 * then load a bitmap into an ImageView with shared placeholder and error drawables and an optional
 * rounded-corner or blur transform. loadThumbnail is the thumbnail path: it sets the GIF or video
 * tag views from the ImageExt type, then either sizes the view from the image's dimensions through
 * loadImageExt when a limit is given, or appends a size suffix to the URL and loads with rounded
 * corners. Avatar loaders fall back to a default avatar drawable when the URL is empty. The static
 * resId is the default placeholder and error image for every load that does not pass its own.
 */
package cn.galtalor.summer.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageUtils {

    /**
     * Public and not final, so assigning it changes the placeholder and error drawable for all
     * later loads that rely on the default.
     */
    public static int resId = R.drawable.placeholder_error_icon;

    public static String loadThumbnail(ImageExt imageExt, ImageView imageView, View gifAndVideoTagLayout, TextView tv, String urlSuffix){
        // Passing -1 as limit selects the suffix-plus-rounded-corners branch, which never reads
        // the margins computed here.
        return loadThumbnail(imageExt,imageView,gifAndVideoTagLayout,tv,urlSuffix,-1, UnitUtils.dip2px(15),UnitUtils.dip2px(12));
    }

    /**
     * 加载缩略图
     */
    public static String loadThumbnail(ImageExt imageExt, ImageView imageView, View gifAndVideoTagLayout, TextView tv, int limit, int marginLeft, int marginTop){
        // A null suffix is harmless: with limit >= 0 the suffix is not read, and with a negative
        // limit the default suffix is used.
        return loadThumbnail(imageExt, imageView, gifAndVideoTagLayout, tv, null, limit, marginLeft, marginTop);
    }

    public static String loadThumbnail(ImageExt imageExt, ImageView imageView, View gifAndVideoTagLayout, TextView tv, int limit){
        return loadThumbnail(imageExt,imageView,gifAndVideoTagLayout,tv,limit,UnitUtils.dip2px(15),UnitUtils.dip2px(12));
    }

    /**
     * @param gifAndVideoTagLayout 包含视频标说和gif标说的layout
     * @param tv 视频中央播放按钮,gif 视频的播放标说
     * @param urlSuffix url后待的尺寸参数
     * @param limit 指的设置的图片的最大宽度和高度 And 这个图片的加载后最大的decode的尺寸 -1表示不设限
     * @param marginLeft 当前的imageView没有margin值 code中没有直接设置 marginLeft
     * @param marginTop 当前的imageView没有margin值 code中没有直接设置 marginTop
     * @return 返回的是完整的图片的地址 url+尺寸参数 已经拼接好了 拿去直接用就行
     */
    public static String loadThumbnail(ImageExt imgExt, ImageView imageView, View gifAndVideoTagLayout, TextView tv, String urlSuffix,int limit, int marginLeft, int marginTop){
        // type 这个字段只有 gif video 判断就好了 图片没有这个字段默认是 jpg
        String url ="";
        // imgExt, gifAndVideoTagLayout and tv must be non-null. Type is compared case-sensitively;
        // any other value, including null, hides the tag layout. For video the caller's suffix is
        // replaced with the first-frame suffix.
        if ("video".equals(imgExt.getType())) {
            gifAndVideoTagLayout.setVisibility(View.VISIBLE);
            tv.setText("");
            tv.setBackgroundResource(R.drawable.icon_play_default);
            urlSuffix = "?vframe/jpg/offset/0";
        } else if ("gif".equals(imgExt.getType())) {
            gifAndVideoTagLayout.setVisibility(View.VISIBLE);
            tv.setText("GIF");
            tv.setBackgroundResource(R.drawable.gif_radius_bg);
        } else {
            gifAndVideoTagLayout.setVisibility(View.GONE);
        }
        // When limit >= 0, loadImageExt picks its own suffix and ignores urlSuffix, so the video
        // suffix set above only affects the else branch.
        if (limit>=0) {
            url = loadImageExt(gifAndVideoTagLayout.getContext(), imageView, imgExt,limit, marginLeft, marginTop);
        } else {
            if (TextUtils.isEmpty(urlSuffix)) {
                urlSuffix = "?imageView2/2/w/400";
            }
            // The URL is returned even when loadRoundedCorners skips the load because the context
            // is unusable, whereas the limit branch returns "" in that case.
            url = imgExt.getUrl() + urlSuffix;
            // The context comes from the tag layout view, so no separate Context parameter is
            // needed.
            ImageUtils.loadRoundedCorners(gifAndVideoTagLayout.getContext(), imageView, Uri.parse(url));
        }
        return url;
    }

    public static String load(Context context, ImageView imageView, String url){
        // Uses resId as both the placeholder and the error drawable.
        return load(context, imageView, url, resId, resId);
    }

    public static void load(Context context, ImageView imageView, int resourceId){
        load(context, imageView, resourceId, resId, resId);
    }

    public static void load(Context context, ImageView imageView, int resourceId, int placeholderResId, int errorResId){
        if (!checkContextIsCanUse(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(resourceId)
                .apply(new RequestOptions().placeholder(placeholderResId).error(errorResId))
                .into(imageView);
    }

    public static String load(Context context, ImageView imageView, String url, int placeholderResId){
        return load(context, imageView, url, placeholderResId, resId);
    }

    /**
     * 加载小的头像
     */
    public static void loadAvatarThumbnail(Context context, ImageView imageView, String url) {
        // An empty URL sets the default avatar directly, before the context check, so the view is
        // updated even when Glide would be skipped.
        if(TextUtil.isEmpty(url)){
            imageView.setImageResource(R.drawable.register_info_avatar_icon);
            return;
        }
        if (!checkContextIsCanUse(context)) {
            return;
        }
        // Only a URL without a query string gets the 150-pixel size suffix; for example
        // ".../a.jpg" becomes ".../a.jpg?imageView2/1/w/150/h/150", while a URL already containing
        // "?" loads unchanged.
        if (!url.contains("?")) {
            url += "?imageView2/1/w/150/h/150";
        }
        load(context, imageView, url, R.drawable.register_info_avatar_icon, R.drawable.register_info_avatar_icon);
    }
    /**
     * 加载原图头像
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        if(TextUtil.isEmpty(url)){
            imageView.setImageResource(R.drawable.register_info_avatar_icon);
            return;
        }
        if (!checkContextIsCanUse(context)) {
            return;
        }
        load(context, imageView, url, R.drawable.register_info_avatar_icon, R.drawable.register_info_avatar_icon);
    }

    /**
     * Returns the URL handed to Glide, or "" when the context is unusable, so a caller can tell
     * that the load was skipped.
     */
    public static String load(Context context, ImageView imageView, String url, int placeholderResId, int errorResId){
        if (!checkContextIsCanUse(context)) {
            return "";
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderResId).error(errorResId))
                .into(imageView);
        return url;
    }

    public static void load(Context context, ImageView imageView, Uri uri){
        load(context, imageView, uri, resId, resId);
    }

    public static void load(Context context, ImageView imageView, Uri uri, int placeholderResId, int errorResId){
        if (!checkContextIsCanUse(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().placeholder(placeholderResId).error(errorResId))
                .into(imageView);
    }

    /**
     * radius is passed unchanged to GlideRoundTransform; the default overload below supplies 4 dip
     * already converted to pixels.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, Uri uri, int radius){
        if (!checkContextIsCanUse(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(resId)
                        .transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    public static void loadRoundedCorners(Context context, ImageView imageView, Uri uri){
        loadRoundedCorners(context, imageView, uri, UnitUtils.dip2px(context, 4));
    }

    public static void loadBlur(Context context, ImageView imageView, Uri uri, int radius){
        if (!checkContextIsCanUse(context)) {
            return;
        }
        // Unlike the other loaders, no placeholder or error drawable is set; 8 is passed as the
        // blur transformation's sampling argument.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .transform(new BlurTransformation(radius, 8)))
                .into(imageView);
    }

    public static void loadBlur(Context context, ImageView imageView, Uri uri){
        // Uses a blur radius of 25 when the caller gives none.
        loadBlur(context, imageView, uri, 25);
    }

    public static String loadImageExt(Context context, ImageView imageView, ImageExt imageExt, int limit, int marginLeft, int marginTop) {
        if (!checkContextIsCanUse(context)) {
            return "";
        }
        // A maximum size together with adjustViewBounds keeps the drawn image within limit by
        // limit pixels.
        imageView.setMaxWidth((limit));
        imageView.setMaxHeight(limit);
        imageView.setAdjustViewBounds(true);
        int w = imageExt.getWidth();
        int h = imageExt.getHeight();
        String url = imageExt.getUrl();
        // Used unchanged only when either stored dimension is 0.
        String suffixLimit = "?imageView2/2/w/400"; // 这里的参数的意思是 以w为基准 实际上没什么用 因为我们会二次设置绘制的view的大小
        if ("video".equals(imageExt.getType())) {
            suffixLimit = "?vframe/jpg/offset/0";
        }

        int height = 0;
        // An unknown size gives a wrap-content height with FIT_START, and the default width-400
        // suffix is kept.
        if (w == 0 || h == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            if (w > h) {
                // 横图
                height = (int) (limit * 1f / w * h);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if ("video".equals(imageExt.getType())) {
                    suffixLimit = "?vframe/jpg/offset/0/w/" + getImageSuffixLimit(limit); // 加载图片的属性也 面向大图做优化
                } else {
                    suffixLimit = "?imageView2/2/w/" + getImageSuffixLimit(limit); // 加载图片的属性也 面向大图做优化
                }
            } else {
                // 竖图或正方形
                height = limit;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if ("video".equals(imageExt.getType())) {
                    suffixLimit = "?vframe/jpg/offset/0/h/" + getImageSuffixLimit(limit); // 加载图片的属性也 面向大图做优化
                } else {
                    suffixLimit = "?imageView2/2/h/" + getImageSuffixLimit(limit); // 加载图片的属性也 面向大图做优化
                }
            }
        }

        // The new params replace the existing ones with width limit. The left and top margins are
        // applied only for LinearLayout or RelativeLayout params, with right and bottom set to 0;
        // other params types get no margins.
        ViewGroup.LayoutParams layoutParams = null;
        if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            layoutParams = new LinearLayout.LayoutParams(limit, height);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(marginLeft, marginTop, 0, 0);
        } else if (imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            layoutParams = new RelativeLayout.LayoutParams(limit, height);
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(marginLeft, marginTop, 0, 0);
        } else {
            layoutParams = new ViewGroup.LayoutParams(limit, height);
        }

        imageView.setLayoutParams(layoutParams);
        url += suffixLimit;


        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(resId)
                        .transform(new GlideRoundTransform(context, UnitUtils.dip2px(4)))) //给这个view加圆角属性
                .into(imageView);
        return url;
    }

    /**
     * Two size buckets: a limit above 600 requests 600 and anything else requests 300, so 700
     * gives 600 and 600 gives 300.
     */
    private static int getImageSuffixLimit(int limit) {
        if (limit >600) {
            return 600;
        } else {
            return 300;
        }
    }

    /**
     * Skips asBitmap, so Glide loads a drawable and an animated GIF can play, with the
     * rounded-corner transform still applied.
     */
    public static void loadCanShowGifRoundedCorners(Context context, ImageView imageView, String url, int radius){
        if (!checkContextIsCanUse(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(resId)
                        .transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    public static void loadAdSplashImage(Context context, ImageView imageView, String url) {
        // Loads the URL as given with Glide's defaults: no context check, placeholder, error image
        // or transform.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Returns false for a null context, or for an Activity that is finishing or destroyed; any
     * other Context, such as an Application, passes.
     */
    private static boolean checkContextIsCanUse(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            if (activity.isDestroyed()){
                return false;
            }
        }
        return true;
    }

    public static void loadMineTopBG(Context context, ImageView imageView, String url, int radius) {
        String urlSuffix = url;
        // The width-400 suffix is appended only when the URL has no query string; url must be
        // non-null because contains is called on it.
        if (!urlSuffix.contains("?")) {
            urlSuffix += "?imageView2/2/w/400";
        }
        Glide.with(context)
                .asBitmap()
                .load(urlSuffix)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(resId)
                .transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }
}
