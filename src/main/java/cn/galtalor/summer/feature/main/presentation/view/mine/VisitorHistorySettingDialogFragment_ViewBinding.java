/*
 * Connects VisitorHistorySettingDialogFragment's switch and title fields to views in an inflated
 * layout, and clears them again on unbind. Each lookup is required, so a layout without R.id.sc or
 * R.id.title_tv fails in the constructor rather than leaving a null field.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VisitorHistorySettingDialogFragment_ViewBinding implements Unbinder {
  private VisitorHistorySettingDialogFragment target;

  @UiThread
  public VisitorHistorySettingDialogFragment_ViewBinding(
      VisitorHistorySettingDialogFragment target, View source) {
    this.target = target;

    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", SwitchCompat.class);
    target.titileTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titileTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHistorySettingDialogFragment target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated call hit the check above.
    this.target = null;

    target.sc = null;
    target.titileTV = null;
  }
}
