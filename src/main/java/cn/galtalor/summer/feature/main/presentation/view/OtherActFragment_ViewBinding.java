/*
 * Finds the fragment's five view fields by id in the inflated layout, and clears them again on
 * unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class OtherActFragment_ViewBinding implements Unbinder {
  private OtherActFragment target;

  /**
   * findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
   * field name appears in that message.
   */
  public OtherActFragment_ViewBinding(OtherActFragment target, View source) {
    this.target = target;

    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.loadEmptyIv = Utils.findRequiredViewAsType(source, R.id.load_empty_iv, "field 'loadEmptyIv'", ImageView.class);
    target.loadEmptyTv = Utils.findRequiredViewAsType(source, R.id.load_empty_tv, "field 'loadEmptyTv'", TextView.class);
    target.otherActSRL = Utils.findRequiredViewAsType(source, R.id.other_act_srl, "field 'otherActSRL'", SummerSwipeRefreshLayout.class);
    target.otherActRV = Utils.findRequiredViewAsType(source, R.id.other_act_rv, "field 'otherActRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadEmptyRL = null;
    target.loadEmptyIv = null;
    target.loadEmptyTv = null;
    target.otherActSRL = null;
    target.otherActRV = null;
  }
}
