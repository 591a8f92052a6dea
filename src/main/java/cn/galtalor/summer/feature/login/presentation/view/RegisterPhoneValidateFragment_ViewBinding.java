/*
 * Connects the fragment's view fields and click handlers to the views in its layout using
 * ButterKnife's helpers. The constructor looks up each required view by id, assigns it to the
 * fragment and attaches debouncing click listeners that call onObtainCodeClicked, onConfirmClicked
 * and onProblemClicked. The clickable views are kept so that unbind can detach their listeners and
 * null every field, and unbind may run only once.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterPhoneValidateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as released and makes a second unbind
   * throw.
   */
  private RegisterPhoneValidateFragment target;

  /**
   * Held only so unbind can remove the listener from the obtain-code view.
   */
  private View view2131298110;

  private View view2131298111;

  private View view2131298747;

  public RegisterPhoneValidateFragment_ViewBinding(final RegisterPhoneValidateFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has the
    // wrong type, so the layout must contain every bound view.
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.register_phone_number_et, "field 'mPhoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_phone_obtain_code_tv, "field 'mObtainPhoneCodeTV' and method 'onObtainCodeClicked'");
    target.mObtainPhoneCodeTV = Utils.castView(view, R.id.register_phone_obtain_code_tv, "field 'mObtainPhoneCodeTV'", TextView.class);
    view2131298110 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObtainCodeClicked();
      }
    });
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.register_phone_code_et, "field 'mCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_phone_validate_confirm_tv, "field 'confirmTV' and method 'onConfirmClicked'");
    target.confirmTV = Utils.castView(view, R.id.register_phone_validate_confirm_tv, "field 'confirmTV'", TextView.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.area_code_spinner, "field 'tvAreaCode'", TextView.class);
    // Bound for its click only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_login_with_problem, "method 'onProblemClicked'");
    view2131298747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProblemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneValidateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneET = null;
    target.mObtainPhoneCodeTV = null;
    target.mCodeET = null;
    target.confirmTV = null;
    target.tvAreaCode = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released fragment.
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
  }
}
