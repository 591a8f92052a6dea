/*
 * Links an ItemHolder to its item view. The constructor assigns the required ImageView to img, and
 * unbind sets it back to null.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class Recommend2XHolder$ItemHolder_ViewBinding implements Unbinder {
  private Recommend2XHolder.ItemHolder target;

  @UiThread
  public Recommend2XHolder$ItemHolder_ViewBinding(Recommend2XHolder.ItemHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a layout without this ImageView id fails at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recommend2XHolder.ItemHolder target = this.target;
    // Clearing target makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
