/*
 * A Glide BitmapTransformation that centre-crops to the requested size and then rounds the
 * corners, both done with TransformationUtils and the shared BitmapPool. equals, hashCode and
 * updateDiskCacheKey all derive from the same ID string and radius. Instances with equal radii
 * therefore share memory and disk cache entries, while different radii do not.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the target's size (centre crop) and rounds its corners by radius pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Part of every disk cache key. Changing it leaves images cached under the old key
     * unreachable.
     */
    private static final String ID = "cn.galtalor.summer.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the radius is applied in pixels of the final output size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as 4 bytes, so each radius gives a distinct disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
