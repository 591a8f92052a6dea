/*
 * Connects BBSFragment to its layout. The constructor finds the refresh layout, recycler view and
 * floating button by id and assigns them to the fragment's fields. It also makes a debounced click
 * on the button call onGoHoleFabClicked, and unbind clears the fields and removes that listener.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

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

public class BBSFragment_ViewBinding implements Unbinder {
  private BBSFragment target;

  private View view2131297051;

  @UiThread
  public BBSFragment_ViewBinding(final BBSFragment target, View source) {
    this.target = target;

    View view;
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_bbs_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_bbs_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The same view serves as the mFab field and as the click source, so it is looked up once and
    // then cast to FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.go_bbs_fab, "field 'mFab' and method 'onGoHoleFabClicked'");
    target.mFab = Utils.castView(view, R.id.go_bbs_fab, "field 'mFab'", FloatingActionButton.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoHoleFabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFab = null;

    // The listener is removed so the button no longer calls into a fragment whose fields are now
    // null.
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
  }
}
