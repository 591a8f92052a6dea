/*
 * Binds the dialog's two radio buttons and two text fields by id and sends taps on the confirm
 * view to onConfirmClicked. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package cn.galtalor.summer.feature.studyhall;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FinishSelfStudyDialogFragment_ViewBinding implements Unbinder {
  private FinishSelfStudyDialogFragment target;

  /**
   * Confirm view, kept only so unbind can remove its listener.
   */
  private View view2131755250;

  public FinishSelfStudyDialogFragment_ViewBinding(final FinishSelfStudyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.failRB = Utils.findRequiredViewAsType(source, R.id.fail_rb, "field 'failRB'", RadioButton.class);
    target.successRB = Utils.findRequiredViewAsType(source, R.id.success_rb, "field 'successRB'", RadioButton.class);
    target.scoreET = Utils.findRequiredViewAsType(source, R.id.score_et, "field 'scoreET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    // The confirm view is looked up only for its click, and no field of the dialog holds it. The
    // debouncing listener stops a fast double tap from confirming twice.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmClicked'");
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FinishSelfStudyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failRB = null;
    target.successRB = null;
    target.scoreET = null;
    target.descET = null;

    view2131755250.setOnClickListener(null);
    view2131755250 = null;
  }
}
