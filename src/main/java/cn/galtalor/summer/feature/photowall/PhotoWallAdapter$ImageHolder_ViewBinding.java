/*
 * Binds the three views of a photo wall image cell to the holder's fields by id, and clears them
 * again on unbind. All three lookups are required, so a layout missing one of these ids fails when
 * the holder is created.
 */
package cn.galtalor.summer.feature.photowall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PhotoWallAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PhotoWallAdapter.ImageHolder target;

  public PhotoWallAdapter$ImageHolder_ViewBinding(PhotoWallAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoWallAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any second unbind call hits the guard above and throws.
    this.target = null;

    target.imageView = null;
    target.gifCover = null;
    target.coverTips = null;
  }
}
