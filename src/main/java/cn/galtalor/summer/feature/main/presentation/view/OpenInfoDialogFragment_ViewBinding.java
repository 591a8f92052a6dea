/*
 * Binds messageTV, confirmTV and reportTV of an OpenInfoDialogFragment and sends taps on
 * confirm_tv, report_tv and cancel_tv to onConfirm, onReport and onCancel. The taps go through
 * DebouncingOnClickListener, which drops taps that arrive before the previous one is handled. The
 * three clicked views are kept so unbind can remove their listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OpenInfoDialogFragment_ViewBinding implements Unbinder {
  private OpenInfoDialogFragment target;

  private View view2131296672;

  private View view2131298162;

  private View view2131296582;

  /**
   * Each lookup fails with an exception naming the field or method if the source lacks the id, so
   * the layout must contain all four ids.
   */
  public OpenInfoDialogFragment_ViewBinding(final OpenInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTV' and method 'onReport'");
    target.reportTV = Utils.castView(view, R.id.report_tv, "field 'reportTV'", TextView.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
    // cancel_tv is only a click target, not a field, so this saved view is the only handle unbind
    // has on it.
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
    OpenInfoDialogFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.confirmTV = null;
    target.reportTV = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
