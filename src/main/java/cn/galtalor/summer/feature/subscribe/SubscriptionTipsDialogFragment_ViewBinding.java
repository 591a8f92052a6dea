/*
 * Butter Knife binding for the tips dialog. It assigns the message and confirm text views and
 * routes confirm clicks to onConfirm through a debouncing listener. It also keeps the confirm
 * view, so unbind can detach that listener as well as clear the fields.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionTipsDialogFragment_ViewBinding implements Unbinder {
  private SubscriptionTipsDialogFragment target;

  private View confirmTVView;

  public SubscriptionTipsDialogFragment_ViewBinding(final SubscriptionTipsDialogFragment target,
      View source) {
    this.target = target;

    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    confirmTVView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so onConfirm is not run twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.confirmTV = null;

    // Detaching the listener stops the view from calling into a fragment that has been unbound.
    confirmTVView.setOnClickListener(null);
    confirmTVView = null;
  }
}
