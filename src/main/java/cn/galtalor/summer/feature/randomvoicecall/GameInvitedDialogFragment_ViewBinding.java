/*
 * Connects a GameInvitedDialogFragment to its view: it assigns the messageTV field from the layout
 * and attaches debounced click handlers that make the confirm and cancel views call onConfirm and
 * onCancel. unbind reverses this by clearing the field and both listeners.
 */
package cn.galtalor.summer.feature.randomvoicecall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GameInvitedDialogFragment_ViewBinding implements Unbinder {
  private GameInvitedDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  public GameInvitedDialogFragment_ViewBinding(final GameInvitedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if message_tv is missing or is not a TextView.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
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
    // The target is copied to a local before the field is nulled, so its messageTV can still be
    // cleared afterwards.
    GameInvitedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
