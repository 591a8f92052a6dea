/*
 * Binds the navigation bar fragment's sample image view by id on top of the base bindings, and
 * nulls it on unbind.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SetNavBarFragment_ViewBinding extends BasePersonalizedSettingFragment_ViewBinding {
  private SetNavBarFragment target;

  public SetNavBarFragment_ViewBinding(SetNavBarFragment target, View source) {
    super(target, source);
    this.target = target;

    target.bigSampleIV = Utils.findRequiredViewAsType(source, R.id.big_sample_iv, "field 'bigSampleIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetNavBarFragment target = this.target;
    // Unbinding twice throws. The field is cleared before the base class releases its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigSampleIV = null;

    super.unbind();
  }
}
