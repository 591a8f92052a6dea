/*
 * Binds a ProgHolder's progress bar and text view to the footer layout's views by id. unbind later
 * clears both fields, and calling it twice throws IllegalStateException.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectInterestGroupAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SelectInterestGroupAdapter.ProgHolder target;

  public SelectInterestGroupAdapter$ProgHolder_ViewBinding(SelectInterestGroupAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both lookups throw if recycler_view_pb or recycler_view_tv is missing or has the wrong
    // widget type.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInterestGroupAdapter.ProgHolder target = this.target;
    // The reference is dropped before the fields are cleared, so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
