/*
 * Fills the fragment's swipe-refresh layout and list fields by id from the inflated view, and
 * unbind clears both; initView dereferences srl and rv, so it depends on this binding having run.
 */
package cn.galtalor.summer.feature.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SubscriptionDetailFragment_ViewBinding implements Unbinder {
  private SubscriptionDetailFragment target;

  public SubscriptionDetailFragment_ViewBinding(SubscriptionDetailFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw above.
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
