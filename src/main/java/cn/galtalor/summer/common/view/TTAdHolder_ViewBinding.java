/*
 * Assigns the FrameLayout with id iv_listitem_express to TTAdHolder.adContainer on construction,
 * failing if that view is missing or of another type; unbind clears the field and throws on a
 * second call.
 */
package cn.galtalor.summer.common.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TTAdHolder_ViewBinding implements Unbinder {
  private TTAdHolder target;

  public TTAdHolder_ViewBinding(TTAdHolder target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.iv_listitem_express, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TTAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
  }
}
