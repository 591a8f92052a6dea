/*
 * Binds the four view fields of a gift grid item holder to views in the item layout, and clears
 * them on unbind. The constructor fills the fields. After that, unbind may run once per binding.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyGiftsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyGiftsAdapter.ItemHolder target;

  public MyGiftsAdapter$ItemHolder_ViewBinding(MyGiftsAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails here, when the holder is made.
    target.numTV = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTV'", TextView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftsAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTV = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.pointsTV = null;
  }
}
