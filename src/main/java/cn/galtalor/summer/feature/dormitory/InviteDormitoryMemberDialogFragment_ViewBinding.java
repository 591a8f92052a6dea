/*
 * Binds the invite dialog's message text and routes taps on the confirm and cancel views to
 * onConfirm and onCancel through debounced listeners. Both clickable views are kept in fields so
 * unbind can detach their listeners. A missing view throws at construction, and a second unbind
 * throws.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InviteDormitoryMemberDialogFragment_ViewBinding implements Unbinder {
  private InviteDormitoryMemberDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public InviteDormitoryMemberDialogFragment_ViewBinding(final InviteDormitoryMemberDialogFragment target,
      View source) {
    this.target = target;

    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view2131296672 = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    // The debounced listener ignores a repeat tap that arrives before it re-enables, so a double
    // tap does not confirm twice.
    view2131296672.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view2131296582 = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131296582.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    InviteDormitoryMemberDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    // Detaching the listeners drops the views' references to the dialog once unbind has run.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
