/*
 * Fills DormitoryRoleLayout's bubbleTV and roleIV from the given source view and clears them on
 * unbind, which throws if called a second time.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DormitoryRoleLayout_ViewBinding implements Unbinder {
  private DormitoryRoleLayout target;

  public DormitoryRoleLayout_ViewBinding(DormitoryRoleLayout target) {
    // The layout itself is the view that gets searched when no separate source is given.
    this(target, target);
  }

  public DormitoryRoleLayout_ViewBinding(DormitoryRoleLayout target, View source) {
    this.target = target;

    // Each lookup throws if role_tv or role_iv is missing or has another type.
    target.bubbleTV = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'bubbleTV'", TextView.class);
    target.roleIV = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'roleIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DormitoryRoleLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleTV = null;
    target.roleIV = null;
  }
}
