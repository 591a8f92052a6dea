/*
 * Binds FollowerFragment's swipe layout, recycler view and empty-view container from the inflated
 * layout by id, and clears them again on unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class FollowerFragment_ViewBinding implements Unbinder {
  private FollowerFragment target;

  public FollowerFragment_ViewBinding(FollowerFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id is
    // absent or the view has another type.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.friend_follower_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_follower_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FollowerFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadEmptyRL = null;
  }
}
