/*
 * Connects InviteLoverZoneMemberDialogFragment to its layout. The constructor finds the message
 * label and sets debouncing click listeners on the confirm and cancel views, which call onConfirm
 * and onCancel. Both clickable views are stored so that unbind can detach their listeners.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InviteLoverZoneMemberDialogFragment_ViewBinding implements Unbinder {
  private InviteLoverZoneMemberDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  public InviteLoverZoneMemberDialogFragment_ViewBinding(
      final InviteLoverZoneMemberDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if message_tv is missing or is not a TextView.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    // Debouncing drops a quick repeat tap, so one press reaches onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    InviteLoverZoneMemberDialogFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
