/*
 * Butter Knife binding that looks up the fragment's swipe layout, list and empty view by id and
 * assigns them to its package-private fields. unbind clears those fields and the stored target, so
 * it can only run once.
 */
package cn.galtalor.summer.feature.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SubscriptionMainFragment_ViewBinding implements Unbinder {
  private SubscriptionMainFragment target;

  public SubscriptionMainFragment_ViewBinding(SubscriptionMainFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the inflated layout or the view has
    // another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SubscriptionMainFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
  }
}
