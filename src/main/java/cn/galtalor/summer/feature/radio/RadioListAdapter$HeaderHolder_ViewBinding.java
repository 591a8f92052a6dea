/*
 * Fills HeaderHolder's banner image from the holder's root view and fails immediately if the
 * layout lacks it. unbind() nulls the field once and throws on a repeat call. HeaderHolder's
 * constructor resizes this banner, so binding must happen first.
 */
package cn.galtalor.summer.feature.radio;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadioListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private RadioListAdapter.HeaderHolder target;

  public RadioListAdapter$HeaderHolder_ViewBinding(RadioListAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadioListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
