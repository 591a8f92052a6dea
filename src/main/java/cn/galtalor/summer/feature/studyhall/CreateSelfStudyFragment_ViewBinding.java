/*
 * Binds CreateSelfStudyFragment's view fields from a root view by id and routes clicks on the
 * start time, end time and place rows to the fragment's handlers. The constructor does all the
 * lookups. It keeps the clicked views so that unbind can detach their listeners and null every
 * reference.
 */
package cn.galtalor.summer.feature.studyhall;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateSelfStudyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private CreateSelfStudyFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131755992;

  private View view2131755996;

  private View view2131755998;

  public CreateSelfStudyFragment_ViewBinding(final CreateSelfStudyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing or the view
    // has the wrong type, so the layout must contain every one of these ids.
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTV' and method 'onStartTimeClicked'");
    target.startTimeTV = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    view2131755992 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a fast double tap opens only one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTV' and method 'onEndTimeClicked'");
    target.endTimeTV = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    view2131755996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClicked();
      }
    });
    target.mindSC = Utils.findRequiredViewAsType(source, R.id.mind_sc, "field 'mindSC'", SwitchCompat.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    // The place row only receives a click handler; no field of the fragment points to it.
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onLoactionLLClicked'");
    view2131755998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoactionLLClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSelfStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descET = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.mindSC = null;
    target.locationTV = null;

    // Removing the listeners cuts the link from the views to the anonymous listeners, which
    // capture target.
    view2131755992.setOnClickListener(null);
    view2131755992 = null;
    view2131755996.setOnClickListener(null);
    view2131755996 = null;
    view2131755998.setOnClickListener(null);
    view2131755998 = null;
  }
}
