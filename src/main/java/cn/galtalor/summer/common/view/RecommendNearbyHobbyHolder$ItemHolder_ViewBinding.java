/*
 * Copies view references out of one inflated hobby-group row into the fields of a
 * RecommendNearbyHobbyHolder.ItemHolder, and clears them again on unbind. Each view is looked up
 * by resource id and checked against the field's type, so a row layout that lacks one of these ids
 * makes construction fail. The target is nulled on the first unbind, so a second unbind on the
 * same binding throws IllegalStateException.
 */
package cn.galtalor.summer.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RecommendNearbyHobbyHolder$ItemHolder_ViewBinding implements Unbinder {
  private RecommendNearbyHobbyHolder.ItemHolder target;

  public RecommendNearbyHobbyHolder$ItemHolder_ViewBinding(RecommendNearbyHobbyHolder.ItemHolder target,
      View source) {
    this.target = target;

    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTV'", TextView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryTV'", TextView.class);
    target.tv_followed_count = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tv_followed_count'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendNearbyHobbyHolder.ItemHolder target = this.target;
    // The target reference is the marker of a live binding: once unbind has cleared it, any later
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.followTV = null;
    target.categoryTV = null;
    target.tv_followed_count = null;
  }
}
