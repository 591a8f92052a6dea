/*
 * Binds the footer row's spinner and text into the progress holder and clears them on unbind,
 * which throws if repeated.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OfflineActListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private OfflineActListAdapter.ProgHolder target;

  @UiThread
  public OfflineActListAdapter$ProgHolder_ViewBinding(OfflineActListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Both are required: the footer layout must contain recycler_view_pb as a ProgressBar and
    // recycler_view_tv as a TextView, or building the holder throws.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineActListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
