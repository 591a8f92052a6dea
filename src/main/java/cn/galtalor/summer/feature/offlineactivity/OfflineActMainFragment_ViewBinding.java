/*
 * Connects the fragment's view pager and tab layout fields to the views with those ids under
 * source. unbind sets those fields back to null so the fragment stops holding the old views; a
 * second unbind throws.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OfflineActMainFragment_ViewBinding implements Unbinder {
  private OfflineActMainFragment target;

  @UiThread
  public OfflineActMainFragment_ViewBinding(final OfflineActMainFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, and the quoted
    // text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OfflineActMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
