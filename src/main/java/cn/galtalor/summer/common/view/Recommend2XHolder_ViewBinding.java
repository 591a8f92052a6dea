/*
 * Fills the three view fields of Recommend2XHolder from its item view by id, and sets them back to
 * null on unbind.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class Recommend2XHolder_ViewBinding implements Unbinder {
  private Recommend2XHolder target;

  @UiThread
  public Recommend2XHolder_ViewBinding(Recommend2XHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view or wrong class fails when the holder is
    // built.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recommend2XHolder target = this.target;
    // Guards against a second unbind. The target is cleared before its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.moreTV = null;
    target.titleTV = null;
  }
}
