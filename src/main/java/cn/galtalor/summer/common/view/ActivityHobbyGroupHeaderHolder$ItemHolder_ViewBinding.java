/*
 * Looks up the avatar image and name text of an ActivityHobbyGroupHeaderHolder.ItemHolder by id in
 * a source view when constructed, and nulls those fields again in unbind. The binding keeps its
 * target only until unbind runs.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ActivityHobbyGroupHeaderHolder$ItemHolder_ViewBinding implements Unbinder {
  private ActivityHobbyGroupHeaderHolder.ItemHolder target;

  @UiThread
  public ActivityHobbyGroupHeaderHolder$ItemHolder_ViewBinding(ActivityHobbyGroupHeaderHolder.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so the item layout must hold both ids.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityHobbyGroupHeaderHolder.ItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
  }
}
