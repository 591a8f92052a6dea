/*
 * Binds SelfCouplingListFragment's swipe-refresh layout, list and empty-state view from the
 * inflated view, and nulls them in unbind. No clicks are wired, so the binder keeps only the
 * target.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelfCouplingListFragment_ViewBinding implements Unbinder {
  private SelfCouplingListFragment target;

  @UiThread
  public SelfCouplingListFragment_ViewBinding(SelfCouplingListFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The empty view is bound as a plain View with no type check, unlike the two lookups above.
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCouplingListFragment target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
  }
}
