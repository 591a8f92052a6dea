/*
 * Binds a ProgHolder's progress bar and text view from its item view by resource id, and on unbind
 * clears both fields and the held target.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VistorsDiaryAdapter$ProgHolder_ViewBinding implements Unbinder {
  private VistorsDiaryAdapter.ProgHolder target;

  @UiThread
  public VistorsDiaryAdapter$ProgHolder_ViewBinding(VistorsDiaryAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VistorsDiaryAdapter.ProgHolder target = this.target;
    // The target is nulled just below, so a second unbind call always lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
