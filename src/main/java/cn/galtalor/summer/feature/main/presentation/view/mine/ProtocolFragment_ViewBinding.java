/*
 * Binds the content_tv view of a ProtocolFragment to its contentTV field and clears that field
 * again on unbind. A second unbind throws, because target has already been set to null.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ProtocolFragment_ViewBinding implements Unbinder {
  private ProtocolFragment target;

  public ProtocolFragment_ViewBinding(ProtocolFragment target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;
  }
}
