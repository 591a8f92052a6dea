/*
 * Binds BlackListFragment's refresh layout, list and empty-state view by id, failing if a required
 * view is missing or has the wrong type; unbind nulls those fields and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class BlackListFragment_ViewBinding implements Unbinder {
  private BlackListFragment target;

  public BlackListFragment_ViewBinding(BlackListFragment target, View source) {
    this.target = target;

    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    BlackListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mEmptyView = null;
  }
}
