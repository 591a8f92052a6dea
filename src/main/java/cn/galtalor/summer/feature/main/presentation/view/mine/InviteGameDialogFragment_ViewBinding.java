/*
 * Binds the dialog's list into the fragment's rv field and wires two debounced clicks: the close
 * icon to onClose and the confirm button to onConfirm. Both views are kept so unbind can remove
 * their listeners, and unbind throws on a second call.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InviteGameDialogFragment_ViewBinding implements Unbinder {
  private InviteGameDialogFragment target;

  private View view_iv_close;

  private View view_btn_confirm;

  @UiThread
  public InviteGameDialogFragment_ViewBinding(final InviteGameDialogFragment target, View source) {
    this.target = target;

    // One local is reused for both click views, so each is copied to its own field before the next
    // lookup overwrites it.
    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view_btn_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    InviteGameDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Detaching both listeners stops late clicks from reaching the fragment after unbind.
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
