/*
 * Routes clicks on confirm_tv and cancel_tv to RegisterExitConfirmDialogFragment's onConfirm and
 * onCancel through debouncing listeners, without setting any fields. unbind removes both
 * listeners, and a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterExitConfirmDialogFragment_ViewBinding implements Unbinder {
  private RegisterExitConfirmDialogFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View confirmTVView;

  private View cancelTVView;

  public RegisterExitConfirmDialogFragment_ViewBinding(final RegisterExitConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: the layout must contain confirm_tv.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterExitConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call hits the check above.
    this.target = null;

    confirmTVView.setOnClickListener(null);
    confirmTVView = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
  }
}
