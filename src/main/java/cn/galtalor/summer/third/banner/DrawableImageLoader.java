/*
 * Shows banner items whose path is an Integer drawable resource id, fitted whole inside the view;
 * any other path type throws ClassCastException.
 */
package cn.galtalor.summer.third.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载：本地 drawable 资源 id
 */
public class DrawableImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource((Integer) path);
    }
}
