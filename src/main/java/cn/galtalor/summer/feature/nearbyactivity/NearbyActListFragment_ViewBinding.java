/*
 * Finds the fragment's swipe layout, list, two buttons and empty view in the inflated layout by id
 * and stores them in its fields. Each lookup throws if the id is missing or the view has the wrong
 * type. Clicks on the two buttons call OnGoTopFabClicked and gotoPublish through debouncing
 * listeners. Both clicked views are also kept here so unbind can detach their listeners and clear
 * every field it set.
 */
package cn.galtalor.summer.feature.nearbyactivity;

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

public class NearbyActListFragment_ViewBinding implements Unbinder {
  private NearbyActListFragment target;

  /**
   * Held only so unbind can remove the go-top click listener.
   */
  private View view2131297056;

  /**
   * Held only so unbind can remove the publish click listener.
   */
  private View view2131297968;

  @UiThread
  public NearbyActListFragment_ViewBinding(final NearbyActListFragment target, View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGoTopFab' and method 'OnGoTopFabClicked'");
    target.mGoTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGoTopFab'", ImageView.class);
    view2131297056 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnGoTopFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_fab, "field 'publishFab' and method 'gotoPublish'");
    target.publishFab = Utils.castView(view, R.id.publish_fab, "field 'publishFab'", ImageView.class);
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPublish();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyActListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mGoTopFab = null;
    target.publishFab = null;
    target.emptyView = null;

    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
