/*
 * Binds WallQuestionScoreFragment's pager, tab indicator and banner image to its package-private
 * fields, and routes clicks on the floating button to onFabClicked through a debouncing listener.
 * unbind nulls those fields, detaches the button's listener and throws if it is called a second
 * time.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WallQuestionScoreFragment_ViewBinding implements Unbinder {
  private WallQuestionScoreFragment target;

  private View fabView;

  @UiThread
  public WallQuestionScoreFragment_ViewBinding(final WallQuestionScoreFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.campus_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    View view;
    // The fab is only a click target, with no field on the fragment, so its reference is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallQuestionScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.banner = null;

    // Removing the listener keeps a later tap from calling into a fragment whose views are
    // cleared.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
