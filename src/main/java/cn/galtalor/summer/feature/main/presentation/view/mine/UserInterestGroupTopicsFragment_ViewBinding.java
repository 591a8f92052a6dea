/*
 * Binds the fragment's annotated fields to views found under the given root view and sends clicks
 * on the floating button to onFabClicked through a debouncing listener. The constructor fills
 * every field, and a lookup fails at bind time if a required view is missing or has the wrong
 * type. unbind clears those fields and the click listener, and calling it a second time throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class UserInterestGroupTopicsFragment_ViewBinding implements Unbinder {
  private UserInterestGroupTopicsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button it was set on.
   */
  private View view2131296917;

  @UiThread
  public UserInterestGroupTopicsFragment_ViewBinding(final UserInterestGroupTopicsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'mFab' and method 'onFabClicked'");
    target.mFab = Utils.castView(view, R.id.fab_btn, "field 'mFab'", FloatingActionButton.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClicked();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInterestGroupTopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.emptyView = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
