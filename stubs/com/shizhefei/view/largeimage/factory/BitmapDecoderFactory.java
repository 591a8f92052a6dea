// Stand-in for LargeImageView (com.shizhefei, not served by a registry): where a LargeImageView gets its picture.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

public interface BitmapDecoderFactory {

    /** Decodes the picture, scaled down by a power of two so that it has no more than maxPixels pixels. */
    Bitmap decode(int maxPixels);
}
