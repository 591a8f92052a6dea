/*
 * Connects the header holder's inner list, its more label and its flag view, looking each one up
 * by id in the source view. Unbind sets the three fields back to null and may be called only once.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallTopRoomHeaderHolder_ViewBinding implements Unbinder {
  private WallTopRoomHeaderHolder target;

  @UiThread
  public WallTopRoomHeaderHolder_ViewBinding(WallTopRoomHeaderHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws an exception that names the field.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    // The flag view is fetched without a type check, because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.flag, "field 'view'");
  }

  @Override
  public void unbind() {
    WallTopRoomHeaderHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.moreTV = null;
    target.view = null;
  }
}
