/*
 * Connects four view fields of VisitorsDiaryListFragment to an inflated layout, and sends
 * back-button and pay-button clicks to its onClickBack and onClickOpenVip methods. Each lookup is
 * required, so a missing id fails in the constructor. The clicks go through
 * DebouncingOnClickListener, which drops rapid repeated taps. unbind clears the fields and
 * detaches both listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class VisitorsDiaryListFragment_ViewBinding implements Unbinder {
  private VisitorsDiaryListFragment target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0b016b;

  /**
   * Keeps the pay button so unbind can remove its click listener.
   */
  private View view7f0b03bd;

  @UiThread
  public VisitorsDiaryListFragment_ViewBinding(VisitorsDiaryListFragment target, View source) {
    this.target = target;

    View view;
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.bottom_bar_ll = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll, "field 'bottom_bar_ll'", LinearLayout.class);
    target.toolbar_menu_title = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_title, "field 'toolbar_menu_title'", TextView.class);
    // The description names the handler method, so a failed lookup reports which binding was
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f0b016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClickOpenVip'");
    view7f0b03bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickOpenVip takes no arguments, so the clicked view is not passed on.
        target.onClickOpenVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsDiaryListFragment target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.bottom_bar_ll = null;
    target.toolbar_menu_title = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    view7f0b016b.setOnClickListener(null);
    view7f0b016b = null;
    view7f0b03bd.setOnClickListener(null);
    view7f0b03bd = null;
  }
}
