/*
 * Binds the footer row's progress bar and label to SubscriptionMainAdapter.ProgHolder by id with
 * ButterKnife, checking their widget types. unbind clears both fields and throws if called twice.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionMainAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SubscriptionMainAdapter.ProgHolder target;

  public SubscriptionMainAdapter$ProgHolder_ViewBinding(SubscriptionMainAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids are required, so the footer layout must hold a ProgressBar and a TextView under
    // them.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionMainAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
