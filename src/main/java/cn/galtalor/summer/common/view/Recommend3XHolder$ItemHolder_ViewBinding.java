/*
 * Looks up the avatar and name views of one horizontal-list cell by id and assigns them to the
 * cell holder's fields, then sets them back to null on unbind.
 */
package cn.galtalor.summer.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Recommend3XHolder$ItemHolder_ViewBinding implements Unbinder {
  private Recommend3XHolder.ItemHolder target;

  public Recommend3XHolder$ItemHolder_ViewBinding(Recommend3XHolder.ItemHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    Recommend3XHolder.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
  }
}
