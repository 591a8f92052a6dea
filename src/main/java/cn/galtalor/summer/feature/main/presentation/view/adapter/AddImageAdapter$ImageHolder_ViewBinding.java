/*
 * Connects an image cell holder to its four child views (the thumbnail, the close button, the
 * cover overlay and its tip text), and detaches them on unbind. Each lookup goes through the
 * source view by id. unbind nulls the stored holder first, then every field it set.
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

public class AddImageAdapter$ImageHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.ImageHolder target;

  @UiThread
  public AddImageAdapter$ImageHolder_ViewBinding(AddImageAdapter.ImageHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.register_auth_item_iv, "field 'imageView'", ImageView.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.register_auth_item_close_iv, "field 'closeIV'", ImageView.class);
    // The cover is kept as a plain View, so unlike the other three lookups no type is checked
    // here.
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeIV = null;
    target.gifCover = null;
    target.coverTips = null;
  }
}
