/*
 * Wires SelfStudyMainFragment's view pager, tab layout and three click targets from an inflated
 * view tree, and undoes that wiring in unbind. The constructor looks up each required view in
 * source and stores it either in a fragment field or in a private field of this binder, which lets
 * unbind detach the listener later. Call unbind at most once, because a second call throws.
 */
package cn.galtalor.summer.feature.studyhall;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelfStudyMainFragment_ViewBinding implements Unbinder {
  private SelfStudyMainFragment target;

  private View view2131296470;

  private View view2131298350;

  private View view2131296711;

  public SelfStudyMainFragment_ViewBinding(final SelfStudyMainFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted string names the member in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    view2131296470 = view;
    // Each listener captures the constructor's final target, so the fragment stays reachable from
    // the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onSettingClick'");
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_self_study_tv, "method 'onCreateSelfStudyClick'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateSelfStudyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfStudyMainFragment target = this.target;
    // Nulling this.target first makes any repeated unbind call fail fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners drops the views' references to the fragment, and dropping the view
    // references frees them from this binder.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
