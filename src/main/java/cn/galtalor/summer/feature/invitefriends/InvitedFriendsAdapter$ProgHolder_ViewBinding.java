/*
 * Connects an adapter ProgHolder to the footer row's progress bar and text view, found by id in
 * the row view and cast to their types. The holder's constructor creates it through
 * ButterKnife.bind. unbind drops the holder reference before nulling its fields, so a second
 * unbind throws instead of clearing twice.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InvitedFriendsAdapter$ProgHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.ProgHolder target;

  @UiThread
  public InvitedFriendsAdapter$ProgHolder_ViewBinding(InvitedFriendsAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
