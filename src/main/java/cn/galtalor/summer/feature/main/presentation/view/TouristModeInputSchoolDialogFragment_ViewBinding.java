/*
 * Connects the school-input dialog's views to its fields and wires the confirm and cancel views to
 * onConfirm and onCancel through ButterKnife's debouncing click listener. The two clickable views
 * are kept in fields so that unbind can detach their listeners and clear every bound field; a
 * second unbind fails.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TouristModeInputSchoolDialogFragment_ViewBinding implements Unbinder {
  private TouristModeInputSchoolDialogFragment target;

  /**
   * The confirm view, kept so unbind can remove its click listener.
   */
  private View view2131296672;

  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131296582;

  public TouristModeInputSchoolDialogFragment_ViewBinding(TouristModeInputSchoolDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks that id.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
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
    TouristModeInputSchoolDialogFragment target = this.target;
    // Throws on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.inputET = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
