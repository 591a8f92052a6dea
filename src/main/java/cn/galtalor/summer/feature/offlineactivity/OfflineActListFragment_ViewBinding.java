/*
 * Binds the offline activity list fragment's views from an inflated layout. It finds the refresh
 * layout, the recycler view, two floating buttons and the empty-state view by id and stores them
 * in the fragment's fields. Clicks on the two buttons are routed to fragment methods. The
 * constructor must run after the layout exists. unbind() reverses every binding, and a second call
 * throws.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class OfflineActListFragment_ViewBinding implements Unbinder {
  private OfflineActListFragment target;

  private View goTopFabView;

  private View publishFabView;

  /**
   * Every lookup uses a required-view helper, so a layout without one of these ids fails right
   * here instead of leaving a null field.
   */
  public OfflineActListFragment_ViewBinding(final OfflineActListFragment target, View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    // The same view is both cast into a field and given a listener, so it is kept in goTopFabView
    // so that unbind() can detach the listener later.
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    goTopFabView = view;
    // The debouncing listener drops rapid repeat taps so that OnGoTopFabClicked is not run twice
    // for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_fab, "field 'publishFab' and method 'gotoPublish'");
    target.publishFab = Utils.castView(view, R.id.publish_fab, "field 'publishFab'", ImageView.class);
    publishFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPublish();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    OfflineActListFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the cleanup, so a repeated unbind()
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mGotTopFab = null;
    target.publishFab = null;
    target.emptyView = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, because each of
    // them captured target.
    goTopFabView.setOnClickListener(null);
    goTopFabView = null;
    publishFabView.setOnClickListener(null);
    publishFabView = null;
  }
}
