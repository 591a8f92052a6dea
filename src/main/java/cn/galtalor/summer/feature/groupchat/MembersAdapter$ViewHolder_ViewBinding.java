/*
 * Wires a MembersAdapter.ViewHolder to its item view. The constructor finds the avatar and tag
 * views in the source view and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembersAdapter.ViewHolder target;

  @UiThread
  public MembersAdapter$ViewHolder_ViewBinding(MembersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.tagIV = Utils.findRequiredView(source, R.id.tag_tv, "field 'tagIV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.tagIV = null;
  }
}
