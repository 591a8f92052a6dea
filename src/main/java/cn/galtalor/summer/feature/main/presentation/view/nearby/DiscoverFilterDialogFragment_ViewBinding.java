/*
 * Assigns the discover filter dialog's switch field from the inflated layout, and clears that
 * field again in unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DiscoverFilterDialogFragment_ViewBinding implements Unbinder {
  private DiscoverFilterDialogFragment target;

  @UiThread
  public DiscoverFilterDialogFragment_ViewBinding(DiscoverFilterDialogFragment target,
      View source) {
    this.target = target;

    // Fails if the id is missing or if the view is not a SwitchCompat.
    target.schoolSC = Utils.findRequiredViewAsType(source, R.id.discover_filter_school, "field 'schoolSC'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    DiscoverFilterDialogFragment target = this.target;
    // Unbinding twice throws. The fragment's field is cleared through a local copy after the
    // binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolSC = null;
  }
}
