/*
 * Binds a SchoolFilterSettingMainFragment to its layout. The constructor looks up six TextViews
 * and stores them in the fragment's fields. It also finds three row containers and gives each a
 * debounced click listener that calls the matching fragment handler. A missing view or a wrong
 * type stops binding with an exception naming the field or method. unbind must follow the
 * constructor and may run only once; it nulls the six fields and removes the three listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolFilterSettingMainFragment_ViewBinding implements Unbinder {
  private SchoolFilterSettingMainFragment target;

  /**
   * These hold the three clickable rows, which have no fragment fields, so that unbind can detach
   * them.
   */
  private View view7f0b0292;

  private View view7f0b028b;

  private View view7f0b0293;

  public SchoolFilterSettingMainFragment_ViewBinding(final SchoolFilterSettingMainFragment target,
      View source) {
    this.target = target;

    View view;
    // Value views and title views are all cast to TextView. A layout change to another type fails
    // here rather than at first use.
    target.whichSchoolTV = Utils.findRequiredViewAsType(source, R.id.which_school_tv, "field 'whichSchoolTV'", TextView.class);
    target.whichSchoolStudentTV = Utils.findRequiredViewAsType(source, R.id.which_school_student_tv, "field 'whichSchoolStudentTV'", TextView.class);
    target.whoRoamMeTV = Utils.findRequiredViewAsType(source, R.id.who_roam_me_tv, "field 'whoRoamMeTV'", TextView.class);
    target.whichSchoolTitleTV = Utils.findRequiredViewAsType(source, R.id.which_school_title_tv, "field 'whichSchoolTitleTV'", TextView.class);
    target.whichSchoolStudentTitleTV = Utils.findRequiredViewAsType(source, R.id.which_school_student_title_tv, "field 'whichSchoolStudentTitleTV'", TextView.class);
    target.whoRoamMeTitleTV = Utils.findRequiredViewAsType(source, R.id.who_roam_me_title_tv, "field 'whoRoamMeTitleTV'", TextView.class);
    // The row is looked up only for its click, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.which_school_ll, "method 'onWhichSchoolClicked'");
    view7f0b0292 = view;
    // The debouncing listener lets rapid repeat taps trigger only one start of the detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhichSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.which_school_student_ll, "method 'onWhichSchoolStudentClicked'");
    view7f0b028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhichSchoolStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.who_roam_me_ll, "method 'onWhoRoamMeClicked'");
    view7f0b0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhoRoamMeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFilterSettingMainFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whichSchoolTV = null;
    target.whichSchoolStudentTV = null;
    target.whoRoamMeTV = null;
    target.whichSchoolTitleTV = null;
    target.whichSchoolStudentTitleTV = null;
    target.whoRoamMeTitleTV = null;

    // Listeners are removed because each one captures the fragment.
    view7f0b0292.setOnClickListener(null);
    view7f0b0292 = null;
    view7f0b028b.setOnClickListener(null);
    view7f0b028b = null;
    view7f0b0293.setOnClickListener(null);
    view7f0b0293 = null;
  }
}
