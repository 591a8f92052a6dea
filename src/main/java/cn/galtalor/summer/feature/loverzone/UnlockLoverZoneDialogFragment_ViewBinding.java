/*
 * Binds the unlock dialog's messageTV field and its confirm and cancel click handlers to views
 * found in source, and undoes this in unbind. Each lookup throws if its id is missing. Each click
 * goes through a debouncing listener to the dialog's matching method.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class UnlockLoverZoneDialogFragment_ViewBinding implements Unbinder {
  private UnlockLoverZoneDialogFragment target;

  private View confirmTv;

  private View cancelTv;

  public UnlockLoverZoneDialogFragment_ViewBinding(final UnlockLoverZoneDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView before storing it in the
    // fragment's field.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local variable so its messageTV field can still be cleared after
    // this.target is set to null.
    UnlockLoverZoneDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field removes the fragment's reference to the view.
    target.messageTV = null;

    confirmTv.setOnClickListener(null);
    confirmTv = null;
    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
