/*
 * Fills the holder's four view fields by looking up child views of the given item view by id. A
 * missing view or one of the wrong type makes the lookup throw, and the message names the field.
 * unbind clears the fields again.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PhotoWallImageAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PhotoWallImageAdapter.ImageHolder target;

  @UiThread
  public PhotoWallImageAdapter$ImageHolder_ViewBinding(PhotoWallImageAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIV'", ImageView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallImageAdapter.ImageHolder target = this.target;
    // A binding can be cleared only once, because target is set to null just below, so a second
    // unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIV = null;
    target.cover = null;
    target.coverTips = null;
    target.tv_count = null;
  }
}
