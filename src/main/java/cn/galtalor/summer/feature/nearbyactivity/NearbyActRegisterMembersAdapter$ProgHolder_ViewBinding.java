/*
 * Binds the progress bar and message text of the adapter's footer row into ProgHolder and nulls
 * them on unbind. A second unbind throws IllegalStateException because the first one clears the
 * target reference.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActRegisterMembersAdapter$ProgHolder_ViewBinding implements Unbinder {
  private NearbyActRegisterMembersAdapter.ProgHolder target;

  public NearbyActRegisterMembersAdapter$ProgHolder_ViewBinding(
      NearbyActRegisterMembersAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids must exist in the footer layout that the adapter inflates for its last position.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyActRegisterMembersAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
