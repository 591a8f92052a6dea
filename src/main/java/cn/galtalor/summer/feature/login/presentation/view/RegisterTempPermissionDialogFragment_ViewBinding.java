/*
 * Connects RegisterTempPermissionDialogFragment's two message TextViews and sends taps on
 * confirm_tv to its onConfirm, keeping that view so the listener can be removed later. The
 * required lookups throw if an id is missing from the inflated layout.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterTempPermissionDialogFragment_ViewBinding implements Unbinder {
  private RegisterTempPermissionDialogFragment target;

  private View view2131296672;

  public RegisterTempPermissionDialogFragment_ViewBinding(
      final RegisterTempPermissionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.message1TV = Utils.findRequiredViewAsType(source, R.id.message1_tv, "field 'message1TV'", TextView.class);
    target.message2TV = Utils.findRequiredViewAsType(source, R.id.message2_tv, "field 'message2TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  /**
   * Allowed once only: a second call throws because target has already been cleared. It nulls the
   * message fields and detaches the click listener.
   */
  @Override
  public void unbind() {
    RegisterTempPermissionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message1TV = null;
    target.message2TV = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
