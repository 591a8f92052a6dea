/*
 * Binds the six header views of a SubscriptionDetailAdapter.HeaderHolder. The constructor looks up
 * each view by id under the given root and stores it in the holder's matching field. unbind clears
 * those fields so the holder no longer refers to the views.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SubscriptionDetailAdapter.HeaderHolder target;

  public SubscriptionDetailAdapter$HeaderHolder_ViewBinding(SubscriptionDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the header layout or the view has another type,
    // and the message names the field.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
    target.editTV = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTV'", TextView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailAdapter.HeaderHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing; target is nulled before the
    // fields so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.titleTV = null;
    target.descTV = null;
    target.statusTV = null;
    target.editTV = null;
    target.followTV = null;
  }
}
