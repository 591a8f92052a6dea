/*
 * Connects ChildNearbyFragment to its layout by filling the refresh layout, the list and the
 * empty-state view. unbind clears all three fields and throws if called again.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class ChildNearbyFragment_ViewBinding implements Unbinder {
  private ChildNearbyFragment target;

  @UiThread
  public ChildNearbyFragment_ViewBinding(ChildNearbyFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, naming the field in the message.
    target.mNearbySRL = Utils.findRequiredViewAsType(source, R.id.child_nearby_srl, "field 'mNearbySRL'", SummerSwipeRefreshLayout.class);
    target.mNearbyRV = Utils.findRequiredViewAsType(source, R.id.child_nearby_rv, "field 'mNearbyRV'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChildNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNearbySRL = null;
    target.mNearbyRV = null;
    target.loadEmptyRL = null;
  }
}
