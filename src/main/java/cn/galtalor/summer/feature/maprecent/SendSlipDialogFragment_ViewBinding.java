/*
 * Connects SendSlipDialogFragment to its inflated view. The constructor looks up the message field
 * and attaches debounced click listeners that call onConfirm and onCancel. It keeps the two
 * clicked views in fields so unbind can detach their listeners later. unbind clears the target and
 * every reference it set, and it may run only once.
 */
package cn.galtalor.summer.feature.maprecent;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SendSlipDialogFragment_ViewBinding implements Unbinder {
  private SendSlipDialogFragment target;

  private View view2131624446;

  private View view2131624447;

  public SendSlipDialogFragment_ViewBinding(final SendSlipDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageET = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131624447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SendSlipDialogFragment target = this.target;
    // A second unbind call finds the target already cleared and throws here, before it could reach
    // the views it nulled earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageET = null;

    view2131624446.setOnClickListener(null);
    view2131624446 = null;
    view2131624447.setOnClickListener(null);
    view2131624447 = null;
  }
}
