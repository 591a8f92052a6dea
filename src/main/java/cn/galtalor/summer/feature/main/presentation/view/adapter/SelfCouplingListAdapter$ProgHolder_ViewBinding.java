/*
 * Fills the footer holder's progress bar and text view from their ids when built and clears both
 * on unbind; each lookup throws if the footer layout lacks the id.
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

public class SelfCouplingListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SelfCouplingListAdapter.ProgHolder target;

  @UiThread
  public SelfCouplingListAdapter$ProgHolder_ViewBinding(SelfCouplingListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCouplingListAdapter.ProgHolder target = this.target;
    // The target is nulled first, so calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
