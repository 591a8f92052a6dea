/*
 * Butter Knife binding for ExitTipsDialogFragment. It fills messageTV and confirmTV and attaches
 * debouncing click listeners that call onConfirm and onCancel. The confirm view is looked up once
 * and used both as the confirmTV field, after a cast check, and as a click target. cancel_tv is
 * only a click target.
 */
package cn.galtalor.summer.feature.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ExitTipsDialogFragment_ViewBinding implements Unbinder {
  private ExitTipsDialogFragment target;

  private View confirmClickView;

  private View cancelClickView;

  @UiThread
  public ExitTipsDialogFragment_ViewBinding(final ExitTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    // castView fails if the confirm_tv view is not a TextView.
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets the method null the field before clearing the fragment's views, so
    // a repeated unbind reaches the exception.
    ExitTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.confirmTV = null;

    // The listeners are detached from the stored views, so they no longer call back into the
    // fragment after unbinding.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
