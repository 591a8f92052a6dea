/*
 * Binds MainUserActFragment's indicator and pager from the inflated view and clears them again in
 * unbind. No clicks are wired, so unbinding only nulls the fields.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainUserActFragment_ViewBinding implements Unbinder {
  private MainUserActFragment target;

  @UiThread
  public MainUserActFragment_ViewBinding(MainUserActFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_act_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUserActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
