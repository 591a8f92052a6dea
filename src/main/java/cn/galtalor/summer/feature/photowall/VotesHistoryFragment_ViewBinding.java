/*
 * Assigns VotesHistoryFragment's swipe-refresh layout, recycler view and empty-state layout from
 * its root view, and clears those fields again in unbind.
 */
package cn.galtalor.summer.feature.photowall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class VotesHistoryFragment_ViewBinding implements Unbinder {
  private VotesHistoryFragment target;

  public VotesHistoryFragment_ViewBinding(VotesHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the fragment uses all
    // three fields once bound.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.answer_me_list_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_me_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'emptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VotesHistoryFragment target = this.target;
    // A second unbind call fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyRL = null;
  }
}
