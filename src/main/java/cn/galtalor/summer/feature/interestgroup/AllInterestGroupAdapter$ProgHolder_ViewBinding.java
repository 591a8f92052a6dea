/*
 * Binds the footer row's progress bar and text view to its holder and clears them on unbind.
 * unbind may run only once.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AllInterestGroupAdapter$ProgHolder_ViewBinding implements Unbinder {
  private AllInterestGroupAdapter.ProgHolder target;

  public AllInterestGroupAdapter$ProgHolder_ViewBinding(AllInterestGroupAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the footer layout, or construction fails with an error naming the
    // field.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllInterestGroupAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
