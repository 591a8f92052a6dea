/*
 * Connects UserWallFragment's four view fields to views found by id under the given root view, and
 * clears those fields again on unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class UserWallFragment_ViewBinding implements Unbinder {
  private UserWallFragment target;

  public UserWallFragment_ViewBinding(UserWallFragment target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws if the id is missing from
    // the layout; the quoted string names the field in that error.
    target.wallSRL = Utils.findRequiredViewAsType(source, R.id.wall_srl, "field 'wallSRL'", SummerSwipeRefreshLayout.class);
    target.wallRV = Utils.findRequiredViewAsType(source, R.id.wall_rv, "field 'wallRV'", RecyclerView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.fab = Utils.findRequiredView(source, R.id.up_wall_fab, "field 'fab'");
  }

  @Override
  public void unbind() {
    UserWallFragment target = this.target;
    // A second unbind throws instead of clearing twice, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallSRL = null;
    target.wallRV = null;
    target.loadEmptyRL = null;
    target.fab = null;
  }
}
