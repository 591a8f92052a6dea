/*
 * Binds the five views of a room gift grid cell holder to their ids when constructed, and nulls
 * them in unbind. Calling unbind a second time throws IllegalStateException because the held
 * target is already null.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GridViewAdapterForRoom$ViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapterForRoom.ViewHolder target;

  @UiThread
  public GridViewAdapterForRoom$ViewHolder_ViewBinding(GridViewAdapterForRoom.ViewHolder target,
      View source) {
    this.target = target;

    // itemFL needs no type check since its field is a plain View. The remaining four must match
    // the requested ImageView or TextView type, and any missing id throws during construction.
    target.itemFL = Utils.findRequiredView(source, R.id.item_fl, "field 'itemFL'");
    target.selectorIndicator = Utils.findRequiredViewAsType(source, R.id.selected_indicator, "field 'selectorIndicator'", ImageView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GridViewAdapterForRoom.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.itemFL = null;
    target.selectorIndicator = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.pointsTV = null;
  }
}
