/*
 * Binds JoinDormitoryDialogFragment to its inflated layout. The constructor looks up the code
 * field and both buttons and routes their clicks to onConfirm and onCancel. unbind undoes all of
 * this, and each binding can be unbound only once.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class JoinDormitoryDialogFragment_ViewBinding implements Unbinder {
  private JoinDormitoryDialogFragment target;

  private View confirmTv;

  private View cancelTv;

  public JoinDormitoryDialogFragment_ViewBinding(final JoinDormitoryDialogFragment target,
      View source) {
    this.target = target;

    target.codeET = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeET'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both confirm_tv and
    // cancel_tv.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTv = view;
    // The debounced listener stops a fast double tap from starting two join requests.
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
    JoinDormitoryDialogFragment target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeET = null;

    confirmTv.setOnClickListener(null);
    confirmTv = null;
    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
