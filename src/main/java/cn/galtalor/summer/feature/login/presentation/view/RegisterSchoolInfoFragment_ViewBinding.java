/*
 * Connects RegisterSchoolInfoFragment's six view fields to views in its layout and sends taps on
 * four views to the fragment's click methods. It keeps references to the clicked views so that
 * unbind can remove their listeners and clear the fragment's fields. The constructor takes the
 * fragment and the inflated root view to search.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterSchoolInfoFragment_ViewBinding implements Unbinder {
  private RegisterSchoolInfoFragment target;

  private View view2131298129;

  private View view2131298119;

  private View view2131298121;

  private View view2131296672;

  public RegisterSchoolInfoFragment_ViewBinding(final RegisterSchoolInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if a view id is missing from the layout or has a
    // different type, rather than leaving the field null.
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.register_school_info_school_tv, "field 'schoolTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.register_school_info_department_tv, "field 'departmentTV'", TextView.class);
    target.realNameET = Utils.findRequiredViewAsType(source, R.id.register_school_info_real_name_et, "field 'realNameET'", EditText.class);
    target.magorET = Utils.findRequiredViewAsType(source, R.id.register_school_info_magor_et, "field 'magorET'", EditText.class);
    target.enrollTV = Utils.findRequiredViewAsType(source, R.id.register_school_info_enroll_tv, "field 'enrollTV'", TextView.class);
    target.descIV = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'descIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_school_info_school_select_rl, "method 'selectSchoolClicked'");
    view2131298129 = view;
    // Each debouncing listener ignores a second tap that arrives before the debounce resets, so a
    // quick double tap triggers the fragment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_school_info_department_select_rl, "method 'selectDepartmentClicked'");
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_school_info_enroll_select_rl, "method 'selectEnrollClicked'");
    view2131298121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEnrollClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmCicked'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmCicked();
      }
    });
  }

  /**
   * Can run only once: clearing target makes a second call throw. After unbinding, the fragment's
   * view fields are null, and the four clickable views no longer hold listeners that reference the
   * fragment.
   */
  @Override
  public void unbind() {
    RegisterSchoolInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolTV = null;
    target.departmentTV = null;
    target.realNameET = null;
    target.magorET = null;
    target.enrollTV = null;
    target.descIV = null;

    view2131298129.setOnClickListener(null);
    view2131298129 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
