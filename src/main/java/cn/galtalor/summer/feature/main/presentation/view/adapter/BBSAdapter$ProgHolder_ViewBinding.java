/*
 * Attaches the progress bar and text view of the list footer holder, BBSAdapter.ProgHolder, and
 * clears them on unbind. Only one unbind is allowed, because the first call nulls target.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BBSAdapter$ProgHolder_ViewBinding implements Unbinder {
  private BBSAdapter.ProgHolder target;

  @UiThread
  public BBSAdapter$ProgHolder_ViewBinding(BBSAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids must exist in the footer layout with matching widget types, otherwise construction
    // throws.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
