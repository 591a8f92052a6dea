/*
 * Binds the fragment's swipe-refresh layout and RecyclerView by id from its layout, and fails at
 * construction if either is missing or has another type. unbind nulls both fields.
 */
package cn.galtalor.summer.feature.dormitory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class DormitorySignInListFragment_ViewBinding implements Unbinder {
  private DormitorySignInListFragment target;

  public DormitorySignInListFragment_ViewBinding(DormitorySignInListFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DormitorySignInListFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
