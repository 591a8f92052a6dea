/*
 * Connects a ChooseMathGenderDialogFragment to its layout. The constructor finds five views under
 * the given root view. It stores three of them as TextView fields on the target, and it gives each
 * of the five a click listener that calls one of the target's handler methods. Each view is also
 * kept in a field here, so that unbind can later remove its listener. unbind may run once after
 * construction; it clears the target's fields and listeners and drops the reference to the target.
 */
package cn.galtalor.summer.third.ease;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ChooseMathGenderDialogFragment_ViewBinding implements Unbinder {
  private ChooseMathGenderDialogFragment target;

  private View view2131296635;

  private View view2131296640;

  private View view2131296630;

  private View view2131296379;

  private View view2131296382;

  public ChooseMathGenderDialogFragment_ViewBinding(final ChooseMathGenderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source holds no view with this id, and the description string
    // only goes into that error message. The same view is then cast for the target's field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.gender_male_tv, "field 'genderMaleTV' and method 'onMaleClicked'");
    target.genderMaleTV = Utils.castView(view, R.id.gender_male_tv, "field 'genderMaleTV'", TextView.class);
    view2131296635 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the main thread has
    // finished handling the first one, so a double tap reaches onMaleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_female_tv, "field 'genderFemaleTV' and method 'onFeMaleClicked'");
    target.genderFemaleTV = Utils.castView(view, R.id.gender_female_tv, "field 'genderFemaleTV'", TextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeMaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_all_tv, "field 'genderAllTV' and method 'onAllClicked'");
    target.genderAllTV = Utils.castView(view, R.id.gender_all_tv, "field 'genderAllTV'", TextView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked();
      }
    });
    // Confirm and cancel only need click handlers, so the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMathGenderDialogFragment target = this.target;
    // A second call fails here, before it can reach the view fields, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderMaleTV = null;
    target.genderFemaleTV = null;
    target.genderAllTV = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and each of
    // those listeners captures the target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
