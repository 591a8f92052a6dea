/*
 * Assigns a ProgHolder's ProgressBar and TextView fields from the footer row's views by id, and
 * nulls them in unbind, so the adapter can toggle the spinner and the end-of-list text after
 * binding.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MySummerCoinsRecordAdapter$ProgHolder_ViewBinding implements Unbinder {
  private MySummerCoinsRecordAdapter.ProgHolder target;

  @UiThread
  public MySummerCoinsRecordAdapter$ProgHolder_ViewBinding(
      final MySummerCoinsRecordAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySummerCoinsRecordAdapter.ProgHolder target = this.target;
    // Throws on a repeat unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
