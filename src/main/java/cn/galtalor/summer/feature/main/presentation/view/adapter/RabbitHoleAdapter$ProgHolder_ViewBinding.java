/*
 * Fills a RabbitHoleAdapter.ProgHolder's progress bar and text fields from its row view by layout
 * id, and throws if either view is missing or has another type. unbind nulls both fields once, and
 * a second call throws because target is already cleared.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RabbitHoleAdapter$ProgHolder_ViewBinding implements Unbinder {
  private RabbitHoleAdapter.ProgHolder target;

  public RabbitHoleAdapter$ProgHolder_ViewBinding(RabbitHoleAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RabbitHoleAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
