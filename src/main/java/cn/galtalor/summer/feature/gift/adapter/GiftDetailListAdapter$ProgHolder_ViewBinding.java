/*
 * Binds the progress bar and text view of the footer row holder by id in the constructor, and
 * nulls them in unbind. A second unbind throws IllegalStateException because the held target has
 * already been cleared.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GiftDetailListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private GiftDetailListAdapter.ProgHolder target;

  @UiThread
  public GiftDetailListAdapter$ProgHolder_ViewBinding(GiftDetailListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the footer layout with these view types, or construction throws.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GiftDetailListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
