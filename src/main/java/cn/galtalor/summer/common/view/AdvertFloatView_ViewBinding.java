/*
 * Looks up the float container and its two images by id for an AdvertFloatView and nulls them in
 * unbind. The single-argument constructor uses the view itself as the lookup source, which matches
 * the ButterKnife.bind(this) call in AdvertFloatView. All three ids must exist in the inflated
 * layout with the matching types.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AdvertFloatView_ViewBinding implements Unbinder {
  private AdvertFloatView target;

  @UiThread
  public AdvertFloatView_ViewBinding(AdvertFloatView target) {
    // The view is both the target and the source, because AdvertFloatView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public AdvertFloatView_ViewBinding(AdvertFloatView target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an error naming the field.
    target.imageFloatView = Utils.findRequiredViewAsType(source, R.id.view_float, "field 'imageFloatView'", FrameLayout.class);
    target.quickExamEntryIV = Utils.findRequiredViewAsType(source, R.id.quick_exam_entry_iv, "field 'quickExamEntryIV'", ImageView.class);
    target.advertIV = Utils.findRequiredViewAsType(source, R.id.advert_iv, "field 'advertIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertFloatView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFloatView = null;
    target.quickExamEntryIV = null;
    target.advertIV = null;
  }
}
