/*
 * Connects NearbyActDetailFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's matching field. All but two are cast to ImageView or
 * TextView. unbind clears the same sixteen fields and refuses a second call; no click listeners
 * are attached, so there is nothing else to release.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActDetailFragment_ViewBinding implements Unbinder {
  private NearbyActDetailFragment target;

  @UiThread
  public NearbyActDetailFragment_ViewBinding(NearbyActDetailFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from the layout or the
    // view has another type. The layout must contain every one of these ids.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
    // bottomBtns and deleteSpace are stored as plain View with no cast, since only View methods
    // are needed on them.
    target.bottomBtns = Utils.findRequiredView(source, R.id.bottom_btns, "field 'bottomBtns'");
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
    target.deleteSpace = Utils.findRequiredView(source, R.id.delete_space, "field 'deleteSpace'");
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.feeTV = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTV'", TextView.class);
    target.genderTV = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTV'", TextView.class);
    // The banner_iv view is stored as photoIV, which refreshNearbyActView fills with the act's
    // photo or hides.
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'photoIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyActDetailFragment target = this.target;
    // A second call finds target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar_iv = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.dateTV = null;
    target.categoryTV = null;
    target.distanceTV = null;
    target.titleTV = null;
    target.descriptionTV = null;
    target.bottomBtns = null;
    target.statusTV = null;
    target.deleteSpace = null;
    target.deleteTV = null;
    target.locationTV = null;
    target.feeTV = null;
    target.genderTV = null;
    target.photoIV = null;
  }
}
