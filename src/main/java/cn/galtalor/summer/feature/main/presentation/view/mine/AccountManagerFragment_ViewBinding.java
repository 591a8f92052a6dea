/*
 * Butter Knife binding that wires the two click targets of AccountManagerFragment to its handler
 * methods and undoes the wiring on unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AccountManagerFragment_ViewBinding implements Unbinder {
  private AccountManagerFragment target;

  /**
   * The bound views are kept only so unbind can detach their listeners.
   */
  private View view2131298351;

  private View view2131297387;

  @UiThread
  public AccountManagerFragment_ViewBinding(final AccountManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view, and the debouncing listener ignores
    // further clicks until the main thread has run again after the first.
    view = Utils.findRequiredView(source, R.id.setting_logoff, "method 'onLogoffClicked'");
    view2131298351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_phone, "method 'onEditPhoneCode'");
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPhoneCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298351.setOnClickListener(null);
    view2131298351 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
  }
}
