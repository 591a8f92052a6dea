/*
 * Binds the progress bar and text view of the list footer holder (NearbyActListAdapter.ProgHolder)
 * by id and casts each to its type. unbind nulls both fields, and after the first call it throws.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private NearbyActListAdapter.ProgHolder target;

  @UiThread
  public NearbyActListAdapter$ProgHolder_ViewBinding(NearbyActListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyActListAdapter.ProgHolder target = this.target;
    // The target reference is nulled before the fields, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
