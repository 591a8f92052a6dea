/*
 * Binds the four views of an InterestGroupTopicsItemFragment layout to that fragment's fields by
 * id, without click handlers. unbind nulls those fields and may run only once.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class InterestGroupTopicsItemFragment_ViewBinding implements Unbinder {
  private InterestGroupTopicsItemFragment target;

  public InterestGroupTopicsItemFragment_ViewBinding(InterestGroupTopicsItemFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in the error.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'mFab'", FloatingActionButton.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    InterestGroupTopicsItemFragment target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.emptyView = null;
  }
}
