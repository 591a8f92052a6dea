/*
 * Looks up the dialog's text, input and row views by id and puts debounced click listeners on the
 * cancel and confirm buttons that call the dialog's handlers. The button views are kept in fields
 * so unbind can detach their listeners; unbind then nulls every reference and throws if called a
 * second time.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DebugInfoDialogFragment_ViewBinding implements Unbinder {
  private DebugInfoDialogFragment target;

  private View cancelTvView;

  private View confirmTvView;

  public DebugInfoDialogFragment_ViewBinding(final DebugInfoDialogFragment target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    target.sendLogAddressET = Utils.findRequiredViewAsType(source, R.id.send_log_address_et, "field 'sendLogAddressET'", EditText.class);
    target.sendLogAddressLL = Utils.findRequiredView(source, R.id.send_log_address_ll, "field 'sendLogAddressLL'");
    View view;
    // The description string appears in the exception message if the view is not in the layout.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
    cancelTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmTvClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DebugInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;
    target.sendLogAddressET = null;
    target.sendLogAddressLL = null;

    // The listeners hold target, so they are detached before the references are dropped.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
