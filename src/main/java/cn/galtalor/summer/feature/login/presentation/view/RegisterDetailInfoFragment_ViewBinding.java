/*
 * Connects the fragment to its inflated layout. The constructor finds three text views and four
 * click targets in the source view, stores the text views in the fragment's fields, and attaches
 * click listeners that call the fragment's handlers. unbind() undoes this by clearing the
 * fragment's fields and detaching every listener, and it can run only once.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterDetailInfoFragment_ViewBinding implements Unbinder {
  private RegisterDetailInfoFragment target;

  /**
   * Each clicked view is kept so unbind() can remove its listener later.
   */
  private View view2131755912;

  private View view2131755900;

  private View view2131755908;

  private View view2131755904;

  @UiThread
  public RegisterDetailInfoFragment_ViewBinding(final RegisterDetailInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.hometownTV = Utils.findRequiredViewAsType(source, R.id.register_detail_info_hometown_tv, "field 'hometownTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.register_detail_info_school_tv, "field 'schoolTV'", TextView.class);
    target.certTV = Utils.findRequiredViewAsType(source, R.id.register_detail_info_cert_tv, "field 'certTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_detail_info_confirm_tv, "method 'onConfirmClicked'");
    view2131755912 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // on confirm reaches onConfirmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_detail_info_school_rl, "method 'onSchoolClicked'");
    view2131755900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_detail_info_school_auth_rl, "method 'onSchoolAuthClicked'");
    view2131755908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolAuthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_detail_info_hometown_rl, "method 'onHometownClicked'");
    view2131755904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHometownClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDetailInfoFragment target = this.target;
    // Because the first unbind() nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hometownTV = null;
    target.schoolTV = null;
    target.certTV = null;

    // The anonymous listeners reference the fragment, so they are detached to keep the views from
    // holding it.
    view2131755912.setOnClickListener(null);
    view2131755912 = null;
    view2131755900.setOnClickListener(null);
    view2131755900 = null;
    view2131755908.setOnClickListener(null);
    view2131755908 = null;
    view2131755904.setOnClickListener(null);
    view2131755904 = null;
  }
}
