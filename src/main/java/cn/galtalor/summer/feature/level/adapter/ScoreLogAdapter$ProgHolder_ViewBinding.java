/*
 * Binds the footer holder's ProgressBar and TextView, which ScoreLogAdapter toggles between a
 * spinner and an end-of-list message, and nulls them on unbind.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ScoreLogAdapter$ProgHolder_ViewBinding implements Unbinder {
  private ScoreLogAdapter.ProgHolder target;

  @UiThread
  public ScoreLogAdapter$ProgHolder_ViewBinding(ScoreLogAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids come from the footer layout, so it must keep recycler_view_pb as a ProgressBar and
    // recycler_view_tv as a TextView.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreLogAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
