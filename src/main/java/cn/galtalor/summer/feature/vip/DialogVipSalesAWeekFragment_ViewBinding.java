/*
 * Butter Knife binding for DialogVipSalesAWeekFragment. It only wires the required pay button to
 * onPay, through a debouncing listener that drops rapid repeat clicks. unbind removes that
 * listener and clears the references, and a second unbind throws because the first one nulls
 * target.
 */
package cn.galtalor.summer.feature.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DialogVipSalesAWeekFragment_ViewBinding implements Unbinder {
  private DialogVipSalesAWeekFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View payBtnClickView;

  @UiThread
  public DialogVipSalesAWeekFragment_ViewBinding(final DialogVipSalesAWeekFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_btn_tv, "method 'onPay'");
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
  }
}
