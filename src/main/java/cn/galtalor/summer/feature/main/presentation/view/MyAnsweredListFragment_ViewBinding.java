/*
 * Butter Knife view binding for MyAnsweredListFragment. The constructor looks up the swipe-refresh
 * layout, the recycler view and the empty-state layout in the source view and stores them in the
 * fragment's fields. unbind then clears those fields, and it can succeed only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class MyAnsweredListFragment_ViewBinding implements Unbinder {
  private MyAnsweredListFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view has a different
   * class, so the view must contain all three ids.
   */
  public MyAnsweredListFragment_ViewBinding(MyAnsweredListFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_answered_list_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_answered_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'emptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAnsweredListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyRL = null;
  }
}
