/*
 * Binds the friend screen's swipe-refresh container, its RecyclerView and the empty-state layout
 * into the fragment's fields. unbind clears them again and throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has another type, so the fragment's
    // layout must hold all three.
    target.friendSRL = Utils.findRequiredViewAsType(source, R.id.friend_friend_srl, "field 'friendSRL'", SummerSwipeRefreshLayout.class);
    target.friendRV = Utils.findRequiredViewAsType(source, R.id.friend_friend_rv, "field 'friendRV'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendSRL = null;
    target.friendRV = null;
    target.loadEmptyRL = null;
  }
}
