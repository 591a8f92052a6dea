/*
 * Connects a RecommendUserHolder to its row's three circular avatars and its label, each found by
 * id in the row view and cast to its type. The holder's constructor creates it through
 * ButterKnife.bind, and unbind nulls the same four fields.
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

public class InvitedFriendsAdapter$RecommendUserHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.RecommendUserHolder target;

  @UiThread
  public InvitedFriendsAdapter$RecommendUserHolder_ViewBinding(
      InvitedFriendsAdapter.RecommendUserHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view is not a CircleImageView, so
    // the row layout must contain all three avatars.
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", CircleImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", CircleImageView.class);
    target.avatar3 = Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'avatar3'", CircleImageView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsAdapter.RecommendUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar1 = null;
    target.avatar2 = null;
    target.avatar3 = null;
    target.labelTV = null;
  }
}
