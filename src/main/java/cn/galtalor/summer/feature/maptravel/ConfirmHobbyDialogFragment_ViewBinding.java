/*
 * Wires ConfirmHobbyDialogFragment's layout. The constructor looks up the confirm and cancel
 * views, failing if either is absent, and attaches debounced click listeners that call onConfirm
 * and onCancel. unbind detaches both listeners and drops every reference it holds.
 */
package cn.galtalor.summer.feature.maptravel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ConfirmHobbyDialogFragment_ViewBinding implements Unbinder {
  private ConfirmHobbyDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  public ConfirmHobbyDialogFragment_ViewBinding(final ConfirmHobbyDialogFragment target, View source) {
    this.target = target;

    View view;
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
    // unbind may run only once; a second call finds target null and throws before it touches the
    // listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
