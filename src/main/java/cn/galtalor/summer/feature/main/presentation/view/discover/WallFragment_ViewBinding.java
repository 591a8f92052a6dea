/*
 * Attaches the wall screen's refresh layout, list, sort radio group and two floating buttons to a
 * WallFragment, routes taps on the go-top and up-wall buttons to the fragment's handlers, and
 * undoes all of it in unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class WallFragment_ViewBinding implements Unbinder {
  private WallFragment target;

  /**
   * The two tapped views are kept here so unbind can remove their click listeners after the
   * fragment's own fields are nulled.
   */
  private View view7f0b02e3;

  private View view7f0b02ee;

  public WallFragment_ViewBinding(final WallFragment target, View source) {
    this.target = target;

    View view;
    target.wallSRL = Utils.findRequiredViewAsType(source, R.id.wall_srl, "field 'wallSRL'", SummerSwipeRefreshLayout.class);
    target.wallRV = Utils.findRequiredViewAsType(source, R.id.wall_rv, "field 'wallRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    // castView is used because this view is looked up once for both the field and the click
    // handler; the up-wall button stays a plain View and needs no cast.
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    view7f0b02e3 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive together, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    target.floatingSortRG = Utils.findRequiredViewAsType(source, R.id.floating_sort_rg, "field 'floatingSortRG'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.up_wall_fab, "field 'mWallFab' and method 'onUpWallFabClicked'");
    target.mWallFab = view;
    view7f0b02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpWallFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WallFragment target = this.target;
    // Calling unbind twice throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallSRL = null;
    target.wallRV = null;
    target.mGotTopFab = null;
    target.floatingSortRG = null;
    target.mWallFab = null;

    view7f0b02e3.setOnClickListener(null);
    view7f0b02e3 = null;
    view7f0b02ee.setOnClickListener(null);
    view7f0b02ee = null;
  }
}
