/*
 * Connects a RecentUserHolder to the avatar image and the two text views of its row, each found by
 * id in the row view and cast to its type. The holder's constructor creates it through
 * ButterKnife.bind, and unbind nulls the same three fields.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitedFriendsAdapter$RecentUserHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.RecentUserHolder target;

  @UiThread
  public InvitedFriendsAdapter$RecentUserHolder_ViewBinding(InvitedFriendsAdapter.RecentUserHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsAdapter.RecentUserHolder target = this.target;
    // Setting target to null first marks the binding as used up; the check above then turns any
    // repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.labelTV = null;
    target.descTV = null;
  }
}
