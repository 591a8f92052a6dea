/*
 * Wires InviteBindConfirmDialogFragment's message text and confirm click from its inflated view,
 * and undoes both in unbind. The confirm view is kept in a field so that unbind can remove its
 * listener.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InviteBindConfirmDialogFragment_ViewBinding implements Unbinder {
  private InviteBindConfirmDialogFragment target;

  private View view2131296672;

  public InviteBindConfirmDialogFragment_ViewBinding(final InviteBindConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    // A missing id fails here with the described field or method name.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap does not
    // run onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    InviteBindConfirmDialogFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
