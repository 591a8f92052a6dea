/*
 * Ties a PaperAdapter PublicHolder to its switch. The constructor finds the switch by id in the
 * row view and stores it in publicSC. unbind clears that field once and throws
 * IllegalStateException if called a second time.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PaperAdapter$PublicHolder_ViewBinding implements Unbinder {
  private PaperAdapter.PublicHolder target;

  @UiThread
  public PaperAdapter$PublicHolder_ViewBinding(PaperAdapter.PublicHolder target, View source) {
    this.target = target;

    target.publicSC = Utils.findRequiredViewAsType(source, R.id.public_sc, "field 'publicSC'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    PaperAdapter.PublicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSC = null;
  }
}
