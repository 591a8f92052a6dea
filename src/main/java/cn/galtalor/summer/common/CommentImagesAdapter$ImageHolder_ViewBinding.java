/*
 * Fills an ImageHolder's four view fields from its item view by id and clears them again in
 * unbind, which may run only once before it throws IllegalStateException.
 */
package cn.galtalor.summer.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CommentImagesAdapter$ImageHolder_ViewBinding implements Unbinder {
  private CommentImagesAdapter.ImageHolder target;

  public CommentImagesAdapter$ImageHolder_ViewBinding(CommentImagesAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'imageView'", ImageView.class);
    // R.id.delete is bound as an ImageView, so a layout where that id is another view type fails
    // the type check here.
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteTV'", ImageView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentImagesAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.deleteTV = null;
    target.gifCover = null;
    target.coverTips = null;
  }
}
