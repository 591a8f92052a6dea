/*
 * Binds the four article-row views of a SubscriptionDetailAdapter.ItemHolder by id into the
 * holder's fields, and unbind clears them again; a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SubscriptionDetailAdapter.ItemHolder target;

  public SubscriptionDetailAdapter$ItemHolder_ViewBinding(SubscriptionDetailAdapter.ItemHolder target, View source) {
    this.target = target;

    // titleLL is looked up as a plain View because the adapter only toggles its visibility; the
    // other three are cast to their widget types and fail if the type differs.
    target.titleLL = Utils.findRequiredView(source, R.id.item_title_ll, "field 'titleLL'");
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    target.contentIV = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLL = null;
    target.dateTV = null;
    target.contentTV = null;
    target.contentIV = null;
  }
}
