package cn.galtalor.summer.util;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable of a resource, drawn in one tint colour (its alpha included).
 */
public class TintedBitmapDrawable extends BitmapDrawable {

    public TintedBitmapDrawable(Resources res, int resId, int tint) {
        super(res, BitmapFactory.decodeResource(res, resId));
        getPaint().setColorFilter(new PorterDuffColorFilter(tint | 0xFF000000, PorterDuff.Mode.SRC_IN));
        setAlpha(Color.alpha(tint));
    }
}
