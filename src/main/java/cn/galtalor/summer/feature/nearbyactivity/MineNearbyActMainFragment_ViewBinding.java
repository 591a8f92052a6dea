/*
 * Connects MineNearbyActMainFragment to its inflated layout. The constructor looks up the pager
 * and tab views by id and hooks back_iv to onBackClick through a debouncing listener. unbind
 * reverses these steps and may be called only once.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MineNearbyActMainFragment_ViewBinding implements Unbinder {
  private MineNearbyActMainFragment target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  private View view7f080269;

  @UiThread
  public MineNearbyActMainFragment_ViewBinding(final MineNearbyActMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineNearbyActMainFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view7f080269.setOnClickListener(null);
    view7f080269 = null;
  }
}
