/*
 * Looks up the fragment's refresh layout, list, go-to-top button, publish button and empty view by
 * id, and sends go-to-top clicks to OnGoTopFabClicked. Unbind nulls each field and detaches the
 * click listener, and throws IllegalStateException if called twice.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class NearbyActRegisterMembersFragment_ViewBinding implements Unbinder {
  private NearbyActRegisterMembersFragment target;

  private View goTopFabView;

  public NearbyActRegisterMembersFragment_ViewBinding(
      final NearbyActRegisterMembersFragment target, View source) {
    this.target = target;

    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    // The view is also kept in goTopFabView so unbind can remove its listener after the fragment's
    // field is cleared.
    View viewGoTopFab = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGoTopFab' and method 'OnGoTopFabClicked'");
    target.mGoTopFab = Utils.castView(viewGoTopFab, R.id.go_top_fab, "field 'mGoTopFab'", ImageView.class);
    this.goTopFabView = viewGoTopFab;
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
    // first has been handled, so a quick double tap scrolls only once.
    viewGoTopFab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    target.publishFab = Utils.findRequiredViewAsType(source, R.id.publish_fab, "field 'publishFab'", ImageView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    NearbyActRegisterMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mGoTopFab = null;
    target.publishFab = null;
    target.emptyView = null;

    goTopFabView.setOnClickListener(null);
    goTopFabView = null;
  }
}
