/*
 * Connects the dialog fragment to its inflated layout. The constructor looks up the message text
 * view and the confirm and cancel views, and attaches debounced click listeners that call
 * onConfirm and onCancel. unbind reverses all of this. The two view fields exist so unbind can
 * detach those listeners.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AgreeNearbyActApplyDialogFragment_ViewBinding implements Unbinder {
  private AgreeNearbyActApplyDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  @UiThread
  public AgreeNearbyActApplyDialogFragment_ViewBinding(
      final AgreeNearbyActApplyDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field or method when the id is
    // missing from the layout. A layout edit that drops one of these ids therefore breaks at bind
    // time.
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
  @CallSuper
  public void unbind() {
    AgreeNearbyActApplyDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared right after the
    // check, so any repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
