/*
 * Looks up the six views of one nearby-activity row (avatar, nickname, distance, category, title
 * and school) by id, assigns each to the row holder's field, and sets them back to null on unbind.
 */
package cn.galtalor.summer.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendNearbyActHolder$ItemHolder_ViewBinding implements Unbinder {
  private RecommendNearbyActHolder.ItemHolder target;

  public RecommendNearbyActHolder$ItemHolder_ViewBinding(RecommendNearbyActHolder.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view is not of the
    // requested class, so the row layout must contain all six ids with matching types.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendNearbyActHolder.ItemHolder target = this.target;
    // After the first unbind, target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.distanceTV = null;
    target.categoryTV = null;
    target.titleTV = null;
    target.schoolTV = null;
  }
}
