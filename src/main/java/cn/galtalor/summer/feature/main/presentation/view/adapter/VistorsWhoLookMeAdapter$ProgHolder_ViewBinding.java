/*
 * Binds the progress footer holder's bar and text views by id when constructed, and clears them on
 * unbind. Unbind may run only once: the first call drops the stored target, so a second call
 * throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VistorsWhoLookMeAdapter$ProgHolder_ViewBinding implements Unbinder {
  private VistorsWhoLookMeAdapter.ProgHolder target;

  public VistorsWhoLookMeAdapter$ProgHolder_ViewBinding(VistorsWhoLookMeAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Each lookup fails here, at construction, if the layout lacks the id or the view is of
    // another type.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VistorsWhoLookMeAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
