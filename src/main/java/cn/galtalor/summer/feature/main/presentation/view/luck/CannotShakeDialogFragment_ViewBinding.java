/*
 * Binds the dialog's content text into the fragment and sends clicks on the confirm button to its
 * confirm method through a debouncing listener. The button is kept in a field so unbind can detach
 * that listener, and unbind may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CannotShakeDialogFragment_ViewBinding implements Unbinder {
  private CannotShakeDialogFragment target;

  /**
   * Kept so unbind can remove the click listener; otherwise the listener would still call into the
   * fragment.
   */
  private View viewConfirmBtn;

  @UiThread
  public CannotShakeDialogFragment_ViewBinding(final CannotShakeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirm'");
    viewConfirmBtn = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a rapid
    // double tap runs confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CannotShakeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
