/*
 * Fills a ProgHolder's progress bar and two text fields with views looked up by id in the footer's
 * source view. Each lookup fails on a missing id or wrong view type. unbind nulls the three fields
 * and the held target, and throws if called a second time.
 */
package cn.galtalor.summer.third.ease.emojicon.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconsAdapter$ProgHolder_ViewBinding implements Unbinder {
  private SummerEmojiconsAdapter.ProgHolder target;

  public SummerEmojiconsAdapter$ProgHolder_ViewBinding(SummerEmojiconsAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
    target.recycler_view_vip_more = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip_more, "field 'recycler_view_vip_more'", TextView.class);
  }

  @Override
  public void unbind() {
    SummerEmojiconsAdapter.ProgHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
    target.recycler_view_vip_more = null;
  }
}
