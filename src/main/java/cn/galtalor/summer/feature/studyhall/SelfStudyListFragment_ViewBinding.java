/*
 * Binds SelfStudyListFragment's views from the inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the fragment and routes clicks
 * on the go-top button to OnGoTopFabClicked. unbind reverses this, nulling the fields and removing
 * the click listener.
 */
package cn.galtalor.summer.feature.studyhall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelfStudyListFragment_ViewBinding implements Unbinder {
  private SelfStudyListFragment target;

  private View goTopFabView;

  @UiThread
  public SelfStudyListFragment_ViewBinding(final SelfStudyListFragment target, View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    goTopFabView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap starts
    // one scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStudyListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mGotTopFab = null;
    target.emptyView = null;

    // Detaches the listener so the button no longer holds a reference back to the fragment.
    goTopFabView.setOnClickListener(null);
    goTopFabView = null;

  }
}
