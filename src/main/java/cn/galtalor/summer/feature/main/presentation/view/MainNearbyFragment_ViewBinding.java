/*
 * Binds MainNearbyFragment's views from a root view and later undoes that. The constructor finds
 * each required view by id, failing with the quoted field description when a view is missing or
 * has the wrong type, and attaches click listeners that call showFilter and showSearchView. unbind
 * clears the view fields and both listeners and can succeed only once; a second call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AdvertFloatView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNearbyFragment_ViewBinding implements Unbinder {
  private MainNearbyFragment target;

  /**
   * Holds the filter view so unbind can remove its click listener; the next field does the same
   * for the search view.
   */
  private View view2131297707;

  private View view2131298186;

  @UiThread
  public MainNearbyFragment_ViewBinding(final MainNearbyFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nearby_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.nearby_filter_iv, "field 'filterIV' and method 'showFilter'");
    target.filterIV = Utils.castView(view, R.id.nearby_filter_iv, "field 'filterIV'", ImageView.class);
    view2131297707 = view;
    // The debouncing listener ignores further taps in the same frame, so a quick burst of taps
    // calls showFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_iv, "field 'rightSearchIv' and method 'showSearchView'");
    target.rightSearchIv = Utils.castView(view, R.id.right_search_iv, "field 'rightSearchIv'", ImageView.class);
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchView();
      }
    });
    target.mAdvertFloatView = Utils.findRequiredViewAsType(source, R.id.advert_float_view, "field 'mAdvertFloatView'", AdvertFloatView.class);
  }

  @Override
  public void unbind() {
    MainNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later unbind call hit the exception above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.filterIV = null;
    target.rightSearchIv = null;
    target.mAdvertFloatView = null;

    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
  }
}
