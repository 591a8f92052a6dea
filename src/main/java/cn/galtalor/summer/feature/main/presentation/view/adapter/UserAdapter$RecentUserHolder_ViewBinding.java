/*
 * Finds the avatar, label and description views in a RecentUserHolder's layout by id and assigns
 * them to its fields; unbind nulls them once. Because target is cleared before the fields, a
 * second unbind call throws IllegalStateException and never touches a released holder.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserAdapter$RecentUserHolder_ViewBinding implements Unbinder {
  private UserAdapter.RecentUserHolder target;

  public UserAdapter$RecentUserHolder_ViewBinding(UserAdapter.RecentUserHolder target, View source) {
    this.target = target;

    // The view with this id must be a CircleImageView, or the lookup fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAdapter.RecentUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.labelTV = null;
    target.descTV = null;
  }
}
