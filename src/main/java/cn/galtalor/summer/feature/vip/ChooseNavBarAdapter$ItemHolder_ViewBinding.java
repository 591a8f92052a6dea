/*
 * Butter Knife binding for ChooseNavBarAdapter.ItemHolder. The constructor looks up the sample
 * image, the name text and the selection indicator inside the item view and stores them in the
 * holder's fields, and unbind nulls those fields again. Every lookup is required, so a layout
 * without one of these ids fails as soon as it is bound.
 */
package cn.galtalor.summer.feature.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ChooseNavBarAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseNavBarAdapter.ItemHolder target;

  @UiThread
  public ChooseNavBarAdapter$ItemHolder_ViewBinding(ChooseNavBarAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.sampleIV = Utils.findRequiredViewAsType(source, R.id.sample_iv, "field 'sampleIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.selectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNavBarAdapter.ItemHolder target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sampleIV = null;
    target.nameTV = null;
    target.selectedIndicator = null;
  }
}
