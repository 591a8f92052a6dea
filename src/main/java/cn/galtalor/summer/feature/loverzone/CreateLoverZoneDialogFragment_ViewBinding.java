/*
 * Connects CreateLoverZoneDialogFragment to its layout. The constructor finds the name field and
 * the start-time label, stores them in the fragment, and attaches debouncing click listeners that
 * call onStartTimeClicked, onConfirm and onCancel. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind clears the fragment's view fields and the listeners, and
 * it may run only once.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateLoverZoneDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here also marks the bindings as already cleared.
   */
  private CreateLoverZoneDialogFragment target;

  private View view2131298486;

  private View view2131296672;

  private View view2131296582;

  public CreateLoverZoneDialogFragment_ViewBinding(final CreateLoverZoneDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the text names the field in that error.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
    // start_time_tv is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTV' and method 'onStartTimeClicked'");
    target.startTimeTV = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    view2131298486 = view;
    // Debouncing ignores a rapid repeat tap, which would otherwise open a second date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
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
    CreateLoverZoneDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above.
    this.target = null;

    target.nameET = null;
    target.startTimeTV = null;

    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // classes.
    view2131298486.setOnClickListener(null);
    view2131298486 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
