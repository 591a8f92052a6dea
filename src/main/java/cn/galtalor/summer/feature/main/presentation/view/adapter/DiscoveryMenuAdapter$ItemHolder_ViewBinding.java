/*
 * Connects the ItemHolder fields to the views in one menu row and detaches them again. The
 * constructor fills every field from the row's view by resource id, and each lookup is required,
 * so the row layout must contain all seven ids. unbind nulls the fields and may be called only
 * once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoveryMenuAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DiscoveryMenuAdapter.ItemHolder target;

  public DiscoveryMenuAdapter$ItemHolder_ViewBinding(DiscoveryMenuAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconIV'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLineShort = Utils.findRequiredView(source, R.id.bottom_line_short, "field 'bottomLineShort'");
    target.descriptionIV = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionIV'", ImageView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DiscoveryMenuAdapter.ItemHolder target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.iconIV = null;
    target.bottomLine = null;
    target.bottomLineShort = null;
    target.descriptionIV = null;
    target.redPoint = null;
    target.avatarIV = null;
  }
}
