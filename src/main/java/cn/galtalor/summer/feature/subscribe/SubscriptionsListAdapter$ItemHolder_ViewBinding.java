/*
 * Butter Knife binding for a subscription row holder. It fills in the title, avatar and
 * description views from the inflated row. unbind nulls them and throws if it is called again.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SubscriptionsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SubscriptionsListAdapter.ItemHolder target;

  public SubscriptionsListAdapter$ItemHolder_ViewBinding(SubscriptionsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The row layout must contain all three ids with these view types, or the lookup throws when
    // the holder is created.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.avatarIV = null;
    target.descTV = null;
  }
}
