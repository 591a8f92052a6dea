/*
 * Connects the name_tv TextView of a RoomTypeItemAdapter row to ItemHolder.titleTV, and clears
 * that field again on unbind. ButterKnife.bind in ItemHolder's constructor reaches this class.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RoomTypeItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RoomTypeItemAdapter.ItemHolder target;

  public RoomTypeItemAdapter$ItemHolder_ViewBinding(RoomTypeItemAdapter.ItemHolder target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomTypeItemAdapter.ItemHolder target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
  }
}
