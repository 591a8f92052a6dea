/*
 * Binds the five views of a gift grid cell holder by id in the constructor and nulls them in
 * unbind. unbind throws IllegalStateException if the target was already cleared.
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

public class GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.ViewHolder target;

  @UiThread
  public GridViewAdapter$ViewHolder_ViewBinding(GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // itemFL is looked up without a type check, because the holder field is a plain View. The
    // other four must be an ImageView or TextView as requested, and any missing id makes
    // construction throw.
    target.itemFL = Utils.findRequiredView(source, R.id.item_fl, "field 'itemFL'");
    target.selectorIndicator = Utils.findRequiredViewAsType(source, R.id.selected_indicator, "field 'selectorIndicator'", ImageView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFL = null;
    target.selectorIndicator = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.pointsTV = null;
  }
}
