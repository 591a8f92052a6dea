/*
 * Assigns the fragment's RecyclerView (id rv) and SummerSwipeRefreshLayout (id srl) from the
 * inflated view. unbind clears both so the fragment drops its view references; the binding holds
 * the fragment until then.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import cn.galtalor.summer.R;

public class InterestGroupMembersFragment_ViewBinding implements Unbinder {
  private InterestGroupMembersFragment target;

  @UiThread
  public InterestGroupMembersFragment_ViewBinding(final InterestGroupMembersFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing or wrongly typed view throws at binding time instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterestGroupMembersFragment target = this.target;
    // unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
  }
}
