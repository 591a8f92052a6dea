/*
 * Attaches MainDiscoverFragment's views and click handlers to an inflated root view, through
 * ButterKnife's Unbinder interface. The constructor looks up each required id, stores the view in
 * the fragment's fields, and gives the settings and search views debounced click listeners that
 * call showFilter and gotoSearch. unbind reverses all of this exactly once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MainDiscoverFragment_ViewBinding implements Unbinder {
  private MainDiscoverFragment target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment field has been
   * cleared.
   */
  private View view2131755687;

  private View view2131755686;

  @UiThread
  public MainDiscoverFragment_ViewBinding(MainDiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // message string names the field for that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.discover_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.discover_setting_iv, "field 'filterIV' and method 'showFilter'");
    target.filterIV = view;
    view2131755687 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a double tap does
    // not open the filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_search_iv, "field 'searchIV' and method 'gotoSearch'");
    target.searchIV = view;
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDiscoverFragment target = this.target;
    // Clearing `target` first makes a second unbind throw, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.filterIV = null;
    target.searchIV = null;

    // Removing the listeners stops these views from keeping references to the fragment through the
    // anonymous click classes.
    view2131755687.setOnClickListener(null);
    view2131755687 = null;
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
  }
}
