/*
 * Wires a footer holder's progress bar and text view to the views found by id under the source
 * view, and drops those references again on unbind. A view that is missing or of the wrong type
 * makes construction fail.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FollowSchoolsAdapter$ProgHolder_ViewBinding implements Unbinder {
  private FollowSchoolsAdapter.ProgHolder target;

  public FollowSchoolsAdapter$ProgHolder_ViewBinding(FollowSchoolsAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowSchoolsAdapter.ProgHolder target = this.target;
    // Unbinding twice is rejected, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
