/*
 * Fills the six view fields of MyLevelAdapter.HeadHolder from its item view by id, and each lookup
 * requires the view to be present; unbind sets them all to null. HeadHolder's constructor reads
 * bannerFL's layout params right after binding, so this constructor must set that field first.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyLevelAdapter$HeadHolder_ViewBinding implements Unbinder {
  private MyLevelAdapter.HeadHolder target;

  @UiThread
  public MyLevelAdapter$HeadHolder_ViewBinding(MyLevelAdapter.HeadHolder target, View source) {
    this.target = target;

    // bannerFL and pointsLL are looked up with no type cast, because the holder only uses them as
    // plain View members.
    target.bannerFL = Utils.findRequiredView(source, R.id.banner_fl, "field 'bannerFL'");
    target.pointsLL = Utils.findRequiredView(source, R.id.points_ll, "field 'pointsLL'");
    target.levelTitleTV = Utils.findRequiredViewAsType(source, R.id.level_title_tv, "field 'levelTitleTV'", TextView.class);
    target.levelSubTitleTV = Utils.findRequiredViewAsType(source, R.id.level_sub_title_tv, "field 'levelSubTitleTV'", TextView.class);
    target.pointsNumTV = Utils.findRequiredViewAsType(source, R.id.points_num_tv, "field 'pointsNumTV'", TextView.class);
    target.totalPointsNumTV = Utils.findRequiredViewAsType(source, R.id.total_points_num_tv, "field 'totalPointsNumTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLevelAdapter.HeadHolder target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerFL = null;
    target.pointsLL = null;
    target.levelTitleTV = null;
    target.levelSubTitleTV = null;
    target.pointsNumTV = null;
    target.totalPointsNumTV = null;
  }
}
