/*
 * Binds the nested RecyclerView of the top entry row (NearbyActListAdapter.TopEntryHolder) by id,
 * and unbind clears it again.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActListAdapter$TopEntryHolder_ViewBinding implements Unbinder {
  private NearbyActListAdapter.TopEntryHolder target;

  @UiThread
  public NearbyActListAdapter$TopEntryHolder_ViewBinding(NearbyActListAdapter.TopEntryHolder target,
      View source) {
    this.target = target;

    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'topRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyActListAdapter.TopEntryHolder target = this.target;
    // Once the target is cleared, a further unbind call is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecyclerView = null;
  }
}
