/*
 * Connects a UserHolder to its row's avatar image and nickname text, each found by id in the row
 * view and cast to its type. The holder's constructor creates it through ButterKnife.bind, and
 * unbind nulls both fields.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InvitedFriendsAdapter$UserHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.UserHolder target;

  @UiThread
  public InvitedFriendsAdapter$UserHolder_ViewBinding(InvitedFriendsAdapter.UserHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsAdapter.UserHolder target = this.target;
    // A second unbind throws here, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
  }
}
