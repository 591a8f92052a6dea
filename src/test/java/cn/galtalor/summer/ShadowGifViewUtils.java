package cn.galtalor.summer;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim: the GIF library's native decoder (libpl_droidsonroids_gif.so) is built for devices only, so under
 * Robolectric a GifImageView loads a resource as a plain ImageView does (as the library itself does for a non-GIF).
 * Set for every test in robolectric.properties, so that all tests share one sandbox.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
