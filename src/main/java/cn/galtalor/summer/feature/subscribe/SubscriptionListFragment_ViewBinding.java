/*
 * Binds SubscriptionListFragment to its layout with ButterKnife. The constructor looks up each
 * required view by id, writes it into the fragment's package-private fields and attaches debounced
 * click listeners that call createSubscription and onSearchClicked. unbind reverses this by
 * clearing the fields and detaching both listeners, and it can succeed only once.
 */
package cn.galtalor.summer.feature.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SubscriptionListFragment_ViewBinding implements Unbinder {
  private SubscriptionListFragment target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners; search_fl
   * itself has no matching field on the fragment.
   */
  private View fabBtnView;

  private View searchFlView;

  public SubscriptionListFragment_ViewBinding(final SubscriptionListFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fabBtn' and method 'createSubscription'");
    target.fabBtn = view;
    fabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSubscription();
      }
    });
    target.searchLL = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLL'");
    view = Utils.findRequiredView(source, R.id.search_fl, "method 'onSearchClicked'");
    searchFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionListFragment target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
    target.fabBtn = null;
    target.searchLL = null;

    fabBtnView.setOnClickListener(null);
    fabBtnView = null;
    searchFlView.setOnClickListener(null);
    searchFlView = null;
  }
}
