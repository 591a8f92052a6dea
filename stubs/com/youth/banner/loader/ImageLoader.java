// Stand-in for the banner library com.youth.banner 1.4 (not served by a registry): loads one image (a URL, a
// resource, whatever the app passes to setImages) into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
