/*
 * Looks up the progress bar, the end-of-list text and the extra text view of a
 * SchoolAdapter.ProgHolder row by layout id, so SchoolAdapter.onBindViewHolder can switch them on
 * and off. Each lookup throws if its view is absent or has another type. unbind nulls all three
 * fields and throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.ProgHolder target;

  public SchoolAdapter$ProgHolder_ViewBinding(SchoolAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
    target.recycler_view_vip_more = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip_more, "field 'recycler_view_vip_more'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
    target.recycler_view_vip_more = null;
  }
}
