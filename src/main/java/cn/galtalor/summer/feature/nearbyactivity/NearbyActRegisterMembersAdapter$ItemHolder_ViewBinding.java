/*
 * Looks up the eight child views of a member row by resource id, stores them in the fields of
 * NearbyActRegisterMembersAdapter.ItemHolder, and clears them again on unbind. The constructor
 * needs the inflated row's root view as source. Unbind nulls the target reference, so a second
 * call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActRegisterMembersAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NearbyActRegisterMembersAdapter.ItemHolder target;

  public NearbyActRegisterMembersAdapter$ItemHolder_ViewBinding(
      NearbyActRegisterMembersAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or has
    // the wrong view type, so the row layout and these ids must stay in step.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
    target.bottomBtns = Utils.findRequiredView(source, R.id.bottom_btns, "field 'bottomBtns'");
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyActRegisterMembersAdapter.ItemHolder target = this.target;
    // The target is read into a local before being nulled, so the field clearing below still
    // reaches the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar_iv = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.distanceTV = null;
    target.descriptionTV = null;
    target.bottomBtns = null;
    target.statusTV = null;
    target.imageIV = null;
  }
}
