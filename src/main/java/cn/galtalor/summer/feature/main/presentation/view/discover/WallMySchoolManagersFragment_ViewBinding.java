/*
 * Wires the fragment's views: the constructor looks up the RecyclerView and the count TextView in
 * the source view, assigns them to the fragment's fields and attaches a debounced click listener
 * that calls onClickApply. unbind clears those fields and the listener and drops the fragment
 * reference, so a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMySchoolManagersFragment_ViewBinding implements Unbinder {
  private WallMySchoolManagersFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewCanApplyCount;

  public WallMySchoolManagersFragment_ViewBinding(final WallMySchoolManagersFragment target,
      View source) {
    this.target = target;

    View view;
    target.wallRV = Utils.findRequiredViewAsType(source, R.id.wall_rv, "field 'wallRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_apply_count, "field 'tv_can_apply_count' and method 'onClickApply'");
    target.tv_can_apply_count = Utils.castView(view, R.id.tv_can_apply_count, "field 'tv_can_apply_count'", TextView.class);
    viewCanApplyCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickApply(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WallMySchoolManagersFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallRV = null;
    target.tv_can_apply_count = null;

    viewCanApplyCount.setOnClickListener(null);
    viewCanApplyCount = null;
  }
}
