/*
 * Butter Knife view binding for MyNotificationFragment. The constructor copies the swipe-refresh
 * layout, the recycler view and the empty-state layout from the inflated view into the fragment's
 * fields, and unbind nulls them again.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class MyNotificationFragment_ViewBinding implements Unbinder {
  private MyNotificationFragment target;

  /**
   * Each lookup throws if its id is missing or has another view class, so the source view must
   * contain all three ids.
   */
  public MyNotificationFragment_ViewBinding(MyNotificationFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_noti_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_noti_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyNotificationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadEmptyRL = null;
  }
}
