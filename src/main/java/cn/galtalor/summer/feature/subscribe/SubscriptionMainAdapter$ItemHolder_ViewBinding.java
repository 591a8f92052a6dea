/*
 * Binds the views of one subscription row in SubscriptionMainAdapter to the seven fields of its
 * ItemHolder, looking each one up by id with ButterKnife. Every lookup is required, so a row
 * layout that lacks any of these ids fails when the holder is built. unbind clears the same fields
 * and throws if the binding was already cleared.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionMainAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SubscriptionMainAdapter.ItemHolder target;

  public SubscriptionMainAdapter$ItemHolder_ViewBinding(SubscriptionMainAdapter.ItemHolder target, View source) {
    this.target = target;

    // The text and image views are also checked against their widget types, while the two row
    // sections are bound as plain views.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    target.contentIV = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIV'", ImageView.class);
    target.subscriptionLL = Utils.findRequiredView(source, R.id.subscription_ll, "field 'subscriptionLL'");
    target.articleLL = Utils.findRequiredView(source, R.id.article_ll, "field 'articleLL'");
  }

  @Override
  public void unbind() {
    SubscriptionMainAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.avatarIV = null;
    target.dateTV = null;
    target.contentTV = null;
    target.contentIV = null;
    target.subscriptionLL = null;
    target.articleLL = null;
  }
}
