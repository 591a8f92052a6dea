/*
 * Connects a DescriptionHolder to its layout. The constructor finds the description EditText and
 * the type RadioGroup by id and writes them into the holder's fields, and unbind clears them
 * again. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterQuestionAdapter$DescriptionHolder_ViewBinding implements Unbinder {
  private RegisterQuestionAdapter.DescriptionHolder target;

  @UiThread
  public RegisterQuestionAdapter$DescriptionHolder_ViewBinding(
      RegisterQuestionAdapter.DescriptionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.descET = Utils.findRequiredViewAsType(source, R.id.paper_desc_et, "field 'descET'", EditText.class);
    target.typeRG = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRG'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterQuestionAdapter.DescriptionHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descET = null;
    target.typeRG = null;
  }
}
