/*
 * Binds NotJoinDormitoryDialogFragment to its layout. It fills messageTV and routes clicks on
 * confirm_tv and cancel_tv to onConfirm and onCancel. unbind clears those links so the views no
 * longer point at the fragment.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NotJoinDormitoryDialogFragment_ViewBinding implements Unbinder {
  private NotJoinDormitoryDialogFragment target;

  private View confirmTv;

  private View cancelTv;

  public NotJoinDormitoryDialogFragment_ViewBinding(
      final NotJoinDormitoryDialogFragment target, View source) {
    this.target = target;

    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    View view;
    // A missing id makes findRequiredView throw, and the method name is included in its message.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTv = view;
    // Debounced, so a double tap cannot report two choices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    NotJoinDormitoryDialogFragment target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    confirmTv.setOnClickListener(null);
    confirmTv = null;
    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
