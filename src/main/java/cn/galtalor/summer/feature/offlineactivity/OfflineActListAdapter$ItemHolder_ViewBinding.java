/*
 * Looks up the six views of an offline activity row in the row view and stores them in the item
 * holder: image, name, date, location, sign-up count and status text. unbind nulls them and throws
 * if the binding was already cleared.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OfflineActListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OfflineActListAdapter.ItemHolder target;

  @UiThread
  public OfflineActListAdapter$ItemHolder_ViewBinding(OfflineActListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids throws while the
    // holder is being built, not later when the row is bound.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineActListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.locationTV = null;
    target.memberNumTV = null;
    target.statusTV = null;
  }
}
