/*
 * Binds the views of one interest group list row to the holder's fields, and clears them again.
 * The constructor looks up each id in the row view and fails if a view is missing or of the wrong
 * type. unbind nulls the same fields.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AllInterestGroupAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AllInterestGroupAdapter.ItemHolder target;

  public AllInterestGroupAdapter$ItemHolder_ViewBinding(AllInterestGroupAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup's description string names its field, so an error about a missing view points at
    // that field.
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTV'", TextView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryTV'", TextView.class);
    target.tv_followed_count = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tv_followed_count'", TextView.class);
  }

  @Override
  public void unbind() {
    AllInterestGroupAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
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
