/*
 * ButterKnife binder that assigns the imageView view from the source to PicFragment's
 * largeImageView field. On unbind it clears that field and the target; a second unbind throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.level;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PicFragment_ViewBinding implements Unbinder {
  private PicFragment target;

  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    target.largeImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'largeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeImageView = null;
  }
}
