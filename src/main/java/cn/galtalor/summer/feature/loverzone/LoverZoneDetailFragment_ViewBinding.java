/*
 * Binds the detail fragment's views from its inflated layout into the fragment's fields, and
 * routes clicks on four of them to the fragment's handlers; unbind undoes both. Every lookup is
 * required, so a layout that lacks one of these ids, or has one of the wrong type, fails during
 * binding with the quoted description. The four clickable views are also kept in this class, so
 * unbind can detach their listeners after it clears the fragment's fields.
 */
package cn.galtalor.summer.feature.loverzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class LoverZoneDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and then treats that null as the sign that the
   * bindings are already cleared.
   */
  private LoverZoneDetailFragment target;

  private View goTopFabView;
  private View publishFabView;
  private View menuTVView;
  private View backIVView;

  public LoverZoneDetailFragment_ViewBinding(final LoverZoneDetailFragment target, View source) {
    this.target = target;

    View view;
    target.loadEmptyRL = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'loadEmptyRL'");
    target.loadEmptyIV = Utils.findRequiredViewAsType(source, R.id.load_empty_iv, "field 'loadEmptyIV'", ImageView.class);
    target.loadEmptyTV = Utils.findRequiredViewAsType(source, R.id.load_empty_tv, "field 'loadEmptyTV'", TextView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_activity_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_activity_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are fetched as plain Views and then cast in a separate step. This keeps the
    // raw View for unbind while the field gets the typed view.
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    goTopFabView = view;
    // ButterKnife's debouncing listener drops clicks that arrive together, so a burst of taps does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_activity_fab, "field 'publishFab' and method 'onPublishFabClicked'");
    // publishFab is declared as a plain View, so it needs no cast.
    target.publishFab = view;
    publishFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menuTV' and method 'onMenuClicked'");
    target.menuTV = Utils.castView(view, R.id.menu_tv, "field 'menuTV'", TextView.class);
    menuTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIV' and method 'goback'");
    target.backIV = Utils.castView(view, R.id.back_iv, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    target.titleBarLL = Utils.findRequiredView(source, R.id.title_bar_ll, "field 'titleBarLL'");
  }

  @Override
  public void unbind() {
    LoverZoneDetailFragment target = this.target;
    // A second call to unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadEmptyRL = null;
    target.loadEmptyIV = null;
    target.loadEmptyTV = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mGotTopFab = null;
    target.publishFab = null;
    target.menuTV = null;
    target.titleTV = null;
    target.backIV = null;
    target.titleBarLL = null;

    // The anonymous listeners hold the fragment, so they must be removed from these views.
    // Clearing only the fragment's fields would leave the fragment reachable through them.
    goTopFabView.setOnClickListener(null);
    goTopFabView = null;
    publishFabView.setOnClickListener(null);
    publishFabView = null;
    menuTVView.setOnClickListener(null);
    menuTVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
