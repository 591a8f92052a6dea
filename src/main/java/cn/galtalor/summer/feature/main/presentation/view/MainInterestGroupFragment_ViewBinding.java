/*
 * Binds MainInterestGroupFragment's create-group icon, floating button, tab layout, pager and
 * banner into its fields, and sends floating-button clicks to onFabClicked. The constructor needs
 * the fragment's inflated view as source. unbind nulls every field it set and detaches the click
 * listener, after which the binder holds nothing.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.youth.banner.Banner;

public class MainInterestGroupFragment_ViewBinding implements Unbinder {
  private MainInterestGroupFragment target;

  private View view_fab_btn;

  @UiThread
  public MainInterestGroupFragment_ViewBinding(final MainInterestGroupFragment target, View source) {
    this.target = target;

    View view;
    target.createGroup = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'createGroup'", ImageView.class);
    // The fab is both a field and a click target, so it is found once, cast to
    // FloatingActionButton, and kept in view_fab_btn for unbind.
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab_btn, "field 'fab'", FloatingActionButton.class);
    view_fab_btn = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a double tap runs onFabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mInterestGroupViewPager = Utils.findRequiredViewAsType(source, R.id.interest_group_view_pager, "field 'mInterestGroupViewPager'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    MainInterestGroupFragment target = this.target;
    // A null target marks an earlier unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createGroup = null;
    target.fab = null;
    target.mTabLayout = null;
    target.mInterestGroupViewPager = null;
    target.mBanner = null;

    view_fab_btn.setOnClickListener(null);
    view_fab_btn = null;
  }
}
