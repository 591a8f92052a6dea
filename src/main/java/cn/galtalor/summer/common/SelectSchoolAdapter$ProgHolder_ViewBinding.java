/*
 * Binding that finds the footer row's progress bar and text view in the inflated view, assigns
 * them to ProgHolder, and sets both fields back to null on unbind.
 */
package cn.galtalor.summer.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectSchoolAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SelectSchoolAdapter.ProgHolder target;

  public SelectSchoolAdapter$ProgHolder_ViewBinding(SelectSchoolAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSchoolAdapter.ProgHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    // After unbind the holder no longer holds either footer view.
    target.tv = null;
  }
}
