/*
 * Wires the success dialog's confirm view to PaySuccessDialogFragment.onConfirm and removes that
 * listener again in unbind, which may run only once.
 */
package cn.galtalor.summer.feature.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PaySuccessDialogFragment_ViewBinding implements Unbinder {
  private PaySuccessDialogFragment target;

  private View view2131296672;

  @UiThread
  public PaySuccessDialogFragment_ViewBinding(final PaySuccessDialogFragment target, View source) {
    this.target = target;

    View view;
    // Raises an error naming onConfirm if the layout lacks the confirm view. Only the view is
    // kept, for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessDialogFragment target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
