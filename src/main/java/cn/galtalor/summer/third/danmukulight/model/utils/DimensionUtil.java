/*
 * Converts dp to whole pixels by display density, adding 0.5 before truncating: 10 dp at density
 * 1.5 gives 15.
 */
package cn.galtalor.summer.third.danmukulight.model.utils;

import android.content.Context;

public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
