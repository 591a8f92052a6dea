/*
 * Fills SearchMainFragmentV2's tab bar and pager fields from the fragment's root view by id and
 * clears them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so a field is never left silently null.
 */
package cn.galtalor.summer.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMainFragmentV2_ViewBinding implements Unbinder {
  private SearchMainFragmentV2 target;

  @UiThread
  public SearchMainFragmentV2_ViewBinding(SearchMainFragmentV2 target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
