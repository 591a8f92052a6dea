/*
 * Connects VisitorsHistoryFragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's click handlers. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears the fragment's view fields and those listeners and may run
 * only once; a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VisitorsHistoryFragment_ViewBinding implements Unbinder {
  private VisitorsHistoryFragment target;

  private View view2131297227;

  private View view2131298212;

  private View view2131298836;

  @UiThread
  public VisitorsHistoryFragment_ViewBinding(final VisitorsHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, and names the field
    // in its message. The layout must therefore contain all five ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.toolbar_menu_title = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_title, "field 'toolbar_menu_title'", TextView.class);
    target.tv_visitors_count = Utils.findRequiredViewAsType(source, R.id.tv_visitors_count, "field 'tv_visitors_count'", TextView.class);
    target.ll_vip_expired_tip = Utils.findRequiredViewAsType(source, R.id.ll_vip_expired_tip, "field 'll_vip_expired_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131297227 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on back calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vistors_day_note, "method 'onClickVistorsDayNote'");
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVistorsDayNote(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_expired_tip, "method 'onClickVipExpiredTip'");
    view2131298836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVipExpiredTip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first is what makes a second unbind call
    // reach the exception.
    VisitorsHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.toolbar_menu_title = null;
    target.tv_visitors_count = null;
    target.ll_vip_expired_tip = null;

    // Removing each listener drops that listener's reference to the fragment.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
    view2131298836.setOnClickListener(null);
    view2131298836 = null;
  }
}
