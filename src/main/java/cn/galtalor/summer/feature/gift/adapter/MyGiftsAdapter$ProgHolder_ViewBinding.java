/*
 * Binds the footer holder's progress bar and text view to views in the footer layout, and sets
 * both to null again on unbind.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyGiftsAdapter$ProgHolder_ViewBinding implements Unbinder {
  private MyGiftsAdapter.ProgHolder target;

  public MyGiftsAdapter$ProgHolder_ViewBinding(MyGiftsAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftsAdapter.ProgHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
