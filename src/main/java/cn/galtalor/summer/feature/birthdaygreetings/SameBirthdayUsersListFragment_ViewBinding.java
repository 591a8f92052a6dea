/*
 * Finds the swipe layout, the recycler view, the empty-state layout and its text view in the
 * fragment's layout and stores them on the fragment. unbind nulls them so the fragment keeps no
 * views, and it refuses a second call.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SameBirthdayUsersListFragment_ViewBinding implements Unbinder {
  private SameBirthdayUsersListFragment target;

  public SameBirthdayUsersListFragment_ViewBinding(SameBirthdayUsersListFragment target,
      View source) {
    this.target = target;

    // Each id must exist with the stated class in the fragment's layout, or construction throws an
    // exception naming the field.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.friend_follower_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_follower_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.loadEmptyTV = Utils.findRequiredViewAsType(source, R.id.load_empty_tv, "field 'loadEmptyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SameBirthdayUsersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind again hits the check above and throws.
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadEmptyRL = null;
    target.loadEmptyTV = null;
  }
}
