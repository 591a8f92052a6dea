/*
 * Connects SchoolFragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the source view, assigns it to the fragment, and attaches a debouncing click
 * listener to each of the five clickable rows, keeping those row views. unbind reverses this once:
 * it nulls the fragment's fields, removes the listeners and clears the saved views, and a second
 * call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

@SuppressWarnings("UnusedSymbol")
public class SchoolFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; null afterwards marks the binding as released.
   */
  private SchoolFragment target;

  /**
   * The row views are kept only so unbind can remove their click listeners.
   */
  private View degreeLLView;

  private View schoolNameLLView;

  private View departmentLLView;

  private View enrollLLView;

  private View certLLView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.realnameET = Utils.findRequiredViewAsType(source, R.id.mine_school_realname_et, "field 'realnameET'", EditText.class);
    target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.mine_school_name_tv, "field 'schoolNameTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.mine_school_department_tv, "field 'departmentTV'", TextView.class);
    target.majorET = Utils.findRequiredViewAsType(source, R.id.mine_school_major_et, "field 'majorET'", EditText.class);
    target.enrollTV = Utils.findRequiredViewAsType(source, R.id.mine_school_enroll_tv, "field 'enrollTV'", TextView.class);
    target.degreeTV = Utils.findRequiredViewAsType(source, R.id.mine_school_degree_tv, "field 'degreeTV'", TextView.class);
    target.certTV = Utils.findRequiredViewAsType(source, R.id.mine_school_cert_tv, "field 'certTV'", TextView.class);
    target.certRightArrowIV = Utils.findRequiredViewAsType(source, R.id.mine_school_cert_right_arrow, "field 'certRightArrowIV'", ImageView.class);
    target.collegeLL = Utils.findRequiredView(source, R.id.college_ll, "field 'collegeLL'");
    // The degree row is both a field and a click target, so one lookup serves both: it is cast to
    // LinearLayout for the field and kept in degreeLLView for unbinding.
    view = Utils.findRequiredView(source, R.id.mine_school_degree_ll, "field 'degreeLL' and method 'onDegreeLLClicked'");
    target.degreeLL = Utils.castView(view, R.id.mine_school_degree_ll, "field 'degreeLL'", LinearLayout.class);
    degreeLLView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDegreeLLClicked();
      }
    });
    // Rows bound only for a click handler are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.mine_school_name_ll, "method 'onSchoolLLClicked'");
    schoolNameLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_school_department_ll, "method 'onDepartmentLLClicked'");
    departmentLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartmentLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_school_enroll_ll, "method 'onEnrollLLClicked'");
    enrollLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnrollLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_school_cert_ll, "method 'onCertLLClicked'");
    certLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertLLClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realnameET = null;
    target.schoolNameTV = null;
    target.departmentTV = null;
    target.majorET = null;
    target.enrollTV = null;
    target.degreeTV = null;
    target.certTV = null;
    target.certRightArrowIV = null;
    target.collegeLL = null;
    target.degreeLL = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    degreeLLView.setOnClickListener(null);
    degreeLLView = null;
    schoolNameLLView.setOnClickListener(null);
    schoolNameLLView = null;
    departmentLLView.setOnClickListener(null);
    departmentLLView = null;
    enrollLLView.setOnClickListener(null);
    enrollLLView = null;
    certLLView.setOnClickListener(null);
    certLLView = null;
  }
}
