/*
 * Binds the radio home screen's view pager and tab layout to RadioMainFragment, and routes the
 * back and add icons to onBackClick() and onAddClick() through debouncing listeners that drop
 * rapid repeat taps. The fragment has no fields for the two icons, so they are held here, letting
 * unbind() remove their listeners after nulling the fragment's fields. unbind() works once and
 * throws on any later call.
 */
package cn.galtalor.summer.feature.radio;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadioMainFragment_ViewBinding implements Unbinder {
  private RadioMainFragment target;

  private View view2131296470;

  private View view2131296350;

  public RadioMainFragment_ViewBinding(final RadioMainFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The single local variable is reused for both icons; each icon is saved to its own field
    // before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onAddClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    RadioMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
