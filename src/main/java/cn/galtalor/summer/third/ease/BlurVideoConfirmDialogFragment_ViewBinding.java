/*
 * Binds BlurVideoConfirmDialogFragment's views. The constructor finds required views in source,
 * assigns messageTV and confirmTV, and attaches click listeners that call onConfirm and onCancel.
 * unbind clears those fields and listeners and may run only once.
 */
package cn.galtalor.summer.third.ease;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BlurVideoConfirmDialogFragment_ViewBinding implements Unbinder {
  private BlurVideoConfirmDialogFragment target;

  private View confirmTVView;

  private View cancelTVView;

  public BlurVideoConfirmDialogFragment_ViewBinding(final BlurVideoConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    // confirm_tv is both the confirmTV field and a click target, so it is looked up once, then
    // cast and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    confirmTVView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onConfirm does not fire twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    // cancel_tv has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BlurVideoConfirmDialogFragment target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.confirmTV = null;

    confirmTVView.setOnClickListener(null);
    confirmTVView = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
  }
}
