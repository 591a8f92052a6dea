/*
 * Fills the three preview views of SetAccessoryFragment from the inflated layout after the base
 * binding has run. On unbind it clears them before the base class clears its own. Each lookup is
 * required, so a layout missing one of these ids fails at bind time.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetAccessoryFragment_ViewBinding extends BasePersonalizedSettingFragment_ViewBinding {
  private SetAccessoryFragment target;

  public SetAccessoryFragment_ViewBinding(SetAccessoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'singleIV'", ImageView.class);
    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetAccessoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.singleIV = null;
    target.accessoryIV = null;

    super.unbind();
  }
}
