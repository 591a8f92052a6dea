/*
 * Fills Recommend1XHolder's content field from the item view when ButterKnife.bind runs, and
 * clears it on unbind.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class Recommend1XHolder_ViewBinding implements Unbinder {
  private Recommend1XHolder target;

  @UiThread
  public Recommend1XHolder_ViewBinding(Recommend1XHolder target, View source) {
    this.target = target;

    // The lookup fails if no ImageView with this id exists in source.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recommend1XHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
