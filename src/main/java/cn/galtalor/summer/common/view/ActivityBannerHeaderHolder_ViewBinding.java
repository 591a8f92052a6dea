/*
 * Binds ActivityBannerHeaderHolder's two view fields to views found by id in its item view, and
 * clears them again on unbind.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.galtalor.summer.R;

public class ActivityBannerHeaderHolder_ViewBinding implements Unbinder {
    private ActivityBannerHeaderHolder target;

    @UiThread
    public ActivityBannerHeaderHolder_ViewBinding(ActivityBannerHeaderHolder target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing. The banner
        // lookup also fails if the view is not a BGABanner.
        target.discoveryEntryIV = Utils.findRequiredView(source, R.id.discovery_entry_iv, "field 'discoveryEntryIV'");
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBannerHeaderHolder target = this.target;
        // unbind may run only once. A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discoveryEntryIV = null;
        target.banner_view = null;
    }
}
