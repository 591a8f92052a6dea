/*
 * Binds VisitorsWhoLookMeListFragment to its layout. It finds the refresh layout, the list and the
 * bottom pay bar by id, and wires the pay button to onClickOpenVip through a debounced listener.
 * The button is kept in a field so that unbind can remove its listener. unbind nulls the
 * fragment's view fields and throws IllegalStateException on a second call, because target is
 * cleared the first time.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class VisitorsWhoLookMeListFragment_ViewBinding implements Unbinder {
  private VisitorsWhoLookMeListFragment target;

  private View view2131297886;

  @UiThread
  public VisitorsWhoLookMeListFragment_ViewBinding(final VisitorsWhoLookMeListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.bottom_bar_ll = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll, "field 'bottom_bar_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClickOpenVip'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsWhoLookMeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.bottom_bar_ll = null;

    // Removing the listener drops its reference to the fragment.
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
