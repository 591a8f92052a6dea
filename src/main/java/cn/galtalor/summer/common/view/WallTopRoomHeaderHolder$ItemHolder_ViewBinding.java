/*
 * Connects the three views of one room header item to its holder. The constructor finds each view
 * by id inside the source view and stores it in the matching holder field, and unbind later sets
 * those fields back to null so the holder no longer refers to them.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallTopRoomHeaderHolder$ItemHolder_ViewBinding implements Unbinder {
  private WallTopRoomHeaderHolder.ItemHolder target;

  @UiThread
  public WallTopRoomHeaderHolder$ItemHolder_ViewBinding(WallTopRoomHeaderHolder.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view found is not of
    // the requested type, and the message names the field.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WallTopRoomHeaderHolder.ItemHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.more = null;
    target.nameTV = null;
  }
}
