/*
 * Binds the accessory holder's image, name label and selection marker by id, and clears those
 * fields on unbind so the holder no longer references them.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ChooseAccessoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseAccessoryAdapter.ItemHolder target;

  public ChooseAccessoryAdapter$ItemHolder_ViewBinding(ChooseAccessoryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    // The marker is looked up as a plain View because the adapter only toggles its visibility.
    target.selectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
  }

  @Override
  public void unbind() {
    ChooseAccessoryAdapter.ItemHolder target = this.target;
    // Throws on a second unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessoryIV = null;
    target.nameTV = null;
    target.selectedIndicator = null;
  }
}
