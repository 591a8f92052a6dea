/*
 * Fills the footer holder's progress bar and text view by id when constructed, throwing if either
 * view is missing from the layout. unbind nulls both fields and works only once.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class QuickExamHistoryAdapter$ProgHolder_ViewBinding implements Unbinder {
  private QuickExamHistoryAdapter.ProgHolder target;

  public QuickExamHistoryAdapter$ProgHolder_ViewBinding(QuickExamHistoryAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickExamHistoryAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
