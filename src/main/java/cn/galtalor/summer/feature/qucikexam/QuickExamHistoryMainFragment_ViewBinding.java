/*
 * Fills the indicator and pager fields by id and routes clicks on back_iv to onBackClicked through
 * a debouncing listener, which drops rapid repeat clicks. The back view is kept in a field so
 * unbind can detach its listener. unbind clears everything once and throws if called again.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickExamHistoryMainFragment_ViewBinding implements Unbinder {
  private QuickExamHistoryMainFragment target;

  /**
   * Held only so unbind can reach the back view again.
   */
  private View view7f0900d6;

  public QuickExamHistoryMainFragment_ViewBinding(final QuickExamHistoryMainFragment target,
      View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view7f0900d6 = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClicked'");
    view7f0900d6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickExamHistoryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Removing the listener stops later clicks from reaching a fragment whose views are gone.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
