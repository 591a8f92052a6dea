/*
 * Binds OthersSetRemarkFragment's remark edit text by id on construction and clears it on unbind,
 * which throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OthersSetRemarkFragment_ViewBinding implements Unbinder {
  private OthersSetRemarkFragment target;

  public OthersSetRemarkFragment_ViewBinding(OthersSetRemarkFragment target, View source) {
    this.target = target;

    // Fails at bind time if remark_name_et is absent or not an EditText.
    target.remarkNameET = Utils.findRequiredViewAsType(source, R.id.remark_name_et, "field 'remarkNameET'", EditText.class);
  }

  @Override
  public void unbind() {
    OthersSetRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkNameET = null;
  }
}
