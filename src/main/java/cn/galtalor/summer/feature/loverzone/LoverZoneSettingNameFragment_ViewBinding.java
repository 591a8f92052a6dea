/*
 * Binds the name fragment's edit field from the inflated layout, failing if the id is missing or
 * is not an EditText, and clears the field on unbind; a second unbind throws.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LoverZoneSettingNameFragment_ViewBinding implements Unbinder {
  private LoverZoneSettingNameFragment target;

  public LoverZoneSettingNameFragment_ViewBinding(LoverZoneSettingNameFragment target,
      View source) {
    this.target = target;

    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
  }

  @Override
  public void unbind() {
    LoverZoneSettingNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
  }
}
