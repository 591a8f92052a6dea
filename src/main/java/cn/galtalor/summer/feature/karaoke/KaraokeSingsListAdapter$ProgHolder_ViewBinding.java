/*
 * Binds a ProgHolder to the footer's progress bar and text view by id, and unbind sets both fields
 * to null. A second unbind throws, because the first call clears the target.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeSingsListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private KaraokeSingsListAdapter.ProgHolder target;

  @UiThread
  public KaraokeSingsListAdapter$ProgHolder_ViewBinding(KaraokeSingsListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in source and have these view types, or construction fails.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeSingsListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
