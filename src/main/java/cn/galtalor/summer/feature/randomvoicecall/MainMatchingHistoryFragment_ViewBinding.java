/*
 * Connects a MainMatchingHistoryFragment to its layout: it assigns mViewPager and mTabLayout from
 * required views and makes the back view call onBackClick through a debounced click handler.
 * unbind clears both fields and the listener.
 */
package cn.galtalor.summer.feature.randomvoicecall;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MainMatchingHistoryFragment_ViewBinding implements Unbinder {
  private MainMatchingHistoryFragment target;

  private View view2131297017;

  public MainMatchingHistoryFragment_ViewBinding(final MainMatchingHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups fail if the ids are missing or name views of another type, so the fragment's
    // layout must hold a ViewPager and a TabLayout with these ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.friend_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.friend_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.friend_back_iv, "method 'onBackClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainMatchingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
