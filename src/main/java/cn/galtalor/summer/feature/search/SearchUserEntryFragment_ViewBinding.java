/*
 * Binds SearchUserEntryFragment's refresh layout and list by id and sends taps on the search box
 * to onSearchClicked through a debouncing listener. unbind clears the fields and removes the click
 * listener, and it can run only once.
 */
package cn.galtalor.summer.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SearchUserEntryFragment_ViewBinding implements Unbinder {
  private SearchUserEntryFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search box.
   */
  private View view7f0907f4;

  @UiThread
  public SearchUserEntryFragment_ViewBinding(final SearchUserEntryFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_fl, "method 'onSearchClicked'");
    view7f0907f4 = view;
    // The debouncing listener drops clicks that arrive right after one it already accepted, so a
    // quick double tap does not open two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;

    // Removing the listener drops its reference to the fragment.
    view7f0907f4.setOnClickListener(null);
    view7f0907f4 = null;
  }
}
