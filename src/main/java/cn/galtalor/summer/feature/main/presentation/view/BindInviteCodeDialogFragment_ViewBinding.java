/*
 * Binds the code field of BindInviteCodeDialogFragment and wires the confirm and cancel views to
 * onConfirm and onCancel. The click views are kept in fields so that unbind can detach their
 * listeners, clear the field and refuse a second unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BindInviteCodeDialogFragment_ViewBinding implements Unbinder {
  private BindInviteCodeDialogFragment target;

  private View confirmTvView;
  private View cancelTvView;

  public BindInviteCodeDialogFragment_ViewBinding(final BindInviteCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.codeET = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTvView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not start two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BindInviteCodeDialogFragment target=this.target;
    if(target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.codeET = null;

    // Removing the listeners stops the retained views from calling into a fragment whose bindings
    // are gone.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
