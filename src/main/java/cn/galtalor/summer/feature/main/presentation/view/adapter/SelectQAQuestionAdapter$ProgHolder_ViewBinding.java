/*
 * Resolves the footer row's progress bar and text view by id into the holder when built, and on
 * unbind drops both references along with the target.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectQAQuestionAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SelectQAQuestionAdapter.ProgHolder target;

  @UiThread
  public SelectQAQuestionAdapter$ProgHolder_ViewBinding(SelectQAQuestionAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // If the inflated layout lacks this id, the typed lookup throws an exception that names the
    // field.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQAQuestionAdapter.ProgHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
