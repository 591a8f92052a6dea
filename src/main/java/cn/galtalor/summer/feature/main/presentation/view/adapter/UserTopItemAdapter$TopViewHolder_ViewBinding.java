/*
 * Looks up the ImageView with id img inside the item view and stores it in the holder's imageView
 * field; unbind clears that field again.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class UserTopItemAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private UserTopItemAdapter.TopViewHolder target;

  public UserTopItemAdapter$TopViewHolder_ViewBinding(UserTopItemAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTopItemAdapter.TopViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
