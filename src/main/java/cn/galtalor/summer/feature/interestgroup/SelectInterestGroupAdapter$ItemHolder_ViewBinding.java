/*
 * Binds an ItemHolder's banner image, title and content text fields to the views in its row by
 * resource id. unbind later clears those fields and drops the holder, and a second unbind throws.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectInterestGroupAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelectInterestGroupAdapter.ItemHolder target;

  public SelectInterestGroupAdapter$ItemHolder_ViewBinding(SelectInterestGroupAdapter.ItemHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing from the row layout or
    // has a different view type, and names the field from the description string in its message.
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInterestGroupAdapter.ItemHolder target = this.target;
    // The held target is cleared first, so a repeated unbind fails fast rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIV = null;
    target.titleTV = null;
    target.contentTV = null;
  }
}
