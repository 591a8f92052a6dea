/*
 * Binds WallAdapter.ProgHolder's progress bar and status text from the footer row layout and nulls
 * both on unbind. The target is cleared on the first unbind, so a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Both lookups throw at construction if the layout lacks either id or holds a view of another
 * type.
 */
public class WallAdapter$ProgHolder_ViewBinding implements Unbinder {
  private WallAdapter.ProgHolder target;

  @UiThread
  public WallAdapter$ProgHolder_ViewBinding(WallAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
