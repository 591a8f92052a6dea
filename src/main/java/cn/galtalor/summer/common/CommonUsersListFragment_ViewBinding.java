/*
 * Finds the fragment's swipe layout, recycler view and bottom bar in the given root view and
 * assigns them to its fields. A debouncing listener routes pay-button clicks to onClickOpenVip.
 * unbind clears those fields and removes the listener.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class CommonUsersListFragment_ViewBinding implements Unbinder {
  private CommonUsersListFragment target;

  /**
   * Keeps the pay button so unbind can remove its click listener.
   */
  private View view2131755503;

  public CommonUsersListFragment_ViewBinding(final CommonUsersListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.bottom_bar_ll = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll, "field 'bottom_bar_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClickOpenVip'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenVip();
      }
    });
  }

  @Override
  public void unbind() {
    CommonUsersListFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.bottom_bar_ll = null;

    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
