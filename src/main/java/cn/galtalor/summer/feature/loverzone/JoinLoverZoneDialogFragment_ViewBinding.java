/*
 * Connects JoinLoverZoneDialogFragment to its layout. The constructor finds the code field and
 * sets debouncing click listeners on confirm and cancel that call onConfirm and onCancel. Both
 * views are stored so that unbind can remove their listeners; unbind runs once and also clears the
 * code field.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class JoinLoverZoneDialogFragment_ViewBinding implements Unbinder {
  private JoinLoverZoneDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  public JoinLoverZoneDialogFragment_ViewBinding(final JoinLoverZoneDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if code_et is missing or is not an EditText.
    target.codeET = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    // Debouncing drops a quick repeat tap, so one press sends one join request.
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
    JoinLoverZoneDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeET = null;

    // Removing the listeners releases the anonymous classes that hold the fragment.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
