/*
 * ButterKnife binder. On construction it finds the tab_layout and view_pager views in the source
 * view and stores them in the fragment's fields; on unbind it nulls both fields and its own target
 * reference.
 */
package cn.galtalor.summer.feature.level;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LevelIntroducationFragment_ViewBinding implements Unbinder {
  private LevelIntroducationFragment target;

  public LevelIntroducationFragment_ViewBinding(LevelIntroducationFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LevelIntroducationFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
