/*
 * Looks up the fragment's list, refresh layout and empty-state layout in the given root view and
 * assigns them to its fields. unbind nulls the same three fields and can run once per binding.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import cn.galtalor.summer.R;

public class AllInterestGroupFragment_ViewBinding implements Unbinder {
  private AllInterestGroupFragment target;

  /**
   * Marked for the main thread because it touches views.
   */
  @UiThread
  public AllInterestGroupFragment_ViewBinding(final AllInterestGroupFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    // load_empty_rl must exist in the layout and be a RelativeLayout, else the lookup throws with
    // this field name in its message.
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllInterestGroupFragment target = this.target;
    // Guards against a double unbind; target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
    target.loadEmptyRL = null;
  }
}
