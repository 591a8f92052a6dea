/*
 * Binds the title, the two option TextViews, the two tip TextViews and the report link of a
 * NeedUseSummerBeansOrVipDialogFragment. Taps on the VIP option, the summer-beans option and the
 * report link go to onVipCaseClick, onUseSummerBeansClick and onReport. The constructor fills the
 * fragment's fields and keeps the three clicked views, and unbind clears both and may run only
 * once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NeedUseSummerBeansOrVipDialogFragment_ViewBinding implements Unbinder {
  private NeedUseSummerBeansOrVipDialogFragment target;

  private View vipClickView;

  private View useSummerBeansClickView;

  private View reportClickView;

  /**
   * All six ids must exist in the source view, including report_tv even when the fragment hides
   * it, or the lookup throws with the quoted description.
   */
  public NeedUseSummerBeansOrVipDialogFragment_ViewBinding(final NeedUseSummerBeansOrVipDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onVipCaseClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    vipClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a fast double tap calls onVipCaseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipCaseClick();
      }
    });
    target.tv_vip_tips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tv_vip_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_summer_beans, "field 'tv_use_summer_beans' and method 'onUseSummerBeansClick'");
    target.tv_use_summer_beans = Utils.castView(view, R.id.tv_use_summer_beans, "field 'tv_use_summer_beans'", TextView.class);
    useSummerBeansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseSummerBeansClick();
      }
    });
    target.tv_use_summer_beans_tips = Utils.findRequiredViewAsType(source, R.id.tv_use_summer_beans_tips, "field 'tv_use_summer_beans_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTV' and method 'onReport'");
    target.reportTV = Utils.castView(view, R.id.report_tv, "field 'reportTV'", TextView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
  }

  @Override
  public void unbind() {
    NeedUseSummerBeansOrVipDialogFragment target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_vip = null;
    target.tv_vip_tips = null;
    target.tv_use_summer_beans = null;
    target.tv_use_summer_beans_tips = null;
    target.reportTV = null;

    // Removing the listeners is what stops taps from reaching the fragment, since each listener
    // holds the constructor's final target rather than this field.
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    useSummerBeansClickView.setOnClickListener(null);
    useSummerBeansClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
  }
}
