/*
 * Binds the favourites screen's ViewPager and its MagicIndicator into the fragment and nulls them
 * on unbind, which may run only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMyFavFragment_ViewBinding implements Unbinder {
  private MainMyFavFragment target;

  @UiThread
  public MainMyFavFragment_ViewBinding(MainMyFavFragment target, View source) {
    this.target = target;

    // Both ids are required. A layout without either one, or with another view type under that id,
    // throws here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_act_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMyFavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
