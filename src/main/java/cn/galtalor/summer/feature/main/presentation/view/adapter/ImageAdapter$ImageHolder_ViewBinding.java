/*
 * Binds an image cell holder's thumbnail, cover overlay, cover caption and count label to views
 * under the cell, and nulls them on unbind. The cover field is taken as a plain View, so any view
 * type is accepted there, while the other three must match their declared widget types.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ImageAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ImageHolder target;

  public ImageAdapter$ImageHolder_ViewBinding(ImageAdapter.ImageHolder target, View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIV'", ImageView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ImageHolder target = this.target;
    // Guards against a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIV = null;
    target.cover = null;
    target.coverTips = null;
    target.tv_count = null;
  }
}
