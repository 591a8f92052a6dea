/*
 * Links an ItemHolder's bgIV and selectedIndicator fields to the views with the matching ids in an
 * item layout. unbind clears both fields and the stored holder, and may run only once.
 */
package cn.galtalor.summer.third.ease;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ChooseBackgroundAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseBackgroundAdapter.ItemHolder target;

  public ChooseBackgroundAdapter$ItemHolder_ViewBinding(ChooseBackgroundAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.bgIV = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIV'", ImageView.class);
    target.selectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
  }

  @Override
  public void unbind() {
    ChooseBackgroundAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the holder reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIV = null;
    target.selectedIndicator = null;
  }
}
