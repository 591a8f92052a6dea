/*
 * Connects messageTV and attaches debounced click listeners that send confirm_tv to onConfirm and
 * cancel_tv to onCancel. The clicked views are kept so unbind can detach them, and a second unbind
 * throws.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PretendLoversMatchFailedDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PretendLoversMatchFailedDialogFragment target;

  private View view2131558812;

  private View view2131558813;

  public PretendLoversMatchFailedDialogFragment_ViewBinding(
      final PretendLoversMatchFailedDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    // confirm_tv has no field on the dialog; only this kept reference lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131558812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // cancel_tv is wired the same way, with its view kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * The target is cleared first so a repeat call fails, then the listeners are removed so the
   * views drop their references to the dialog.
   */
  @Override
  public void unbind() {
    PretendLoversMatchFailedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    view2131558812.setOnClickListener(null);
    view2131558812 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;
  }
}
