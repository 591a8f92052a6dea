/*
 * Binds the name label and left image of a NearbyActItemAdapter.ItemHolder from its inflated row,
 * and unbind later clears them. The constructor looks up each view by id and casts it, and a
 * missing view fails at bind time.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NearbyActItemAdapter.ItemHolder target;

  @UiThread
  public NearbyActItemAdapter$ItemHolder_ViewBinding(NearbyActItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'titleTV'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyActItemAdapter.ItemHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here and does not run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.imgLeft = null;
  }
}
