/*
 * Binds the footer holder's progress bar and message text from the footer layout and clears both
 * on unbind. Both ids are required, so the constructor throws if either is missing or of the wrong
 * class.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelfStudyListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SelfStudyListAdapter.ProgHolder target;

  public SelfStudyListAdapter$ProgHolder_ViewBinding(SelfStudyListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfStudyListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws because target is already null.
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
