/*
 * Butter Knife binding for the list footer holder. It assigns the progress bar and the end-of-list
 * text view. unbind clears both and refuses a second call.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionsListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SubscriptionsListAdapter.ProgHolder target;

  public SubscriptionsListAdapter$ProgHolder_ViewBinding(SubscriptionsListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the footer layout, or the holder constructor throws.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
