// Stand-in for the banner library com.youth.banner 1.4 (not served by a registry): a page transformer under which
// the coming page grows from the background to full size while the going page keeps its size.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position <= 0 ? 1f : Math.max(0.5f, 1f - position * 0.5f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
