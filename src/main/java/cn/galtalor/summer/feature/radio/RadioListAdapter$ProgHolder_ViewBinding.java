/*
 * Binds the footer row's progress bar and message text to ProgHolder, which RadioListAdapter
 * switches between a spinner and an end-of-list message. unbind() nulls both fields and throws if
 * called twice.
 */
package cn.galtalor.summer.feature.radio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadioListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private RadioListAdapter.ProgHolder target;

  public RadioListAdapter$ProgHolder_ViewBinding(RadioListAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids are required, so a footer layout lacking either one fails when the holder is
    // created.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
