/*
 * Looks up the fragment's swipe layout, list, back-to-top button and empty view by id in the root
 * view and assigns them to its fields. It also routes button clicks to OnGoTopFabClicked through a
 * debouncing listener. unbind nulls those fields and removes the listener, and it may run only
 * once, because a second call throws.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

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

public class ReceivedBirthdayGreetingsFragment_ViewBinding implements Unbinder {
  private ReceivedBirthdayGreetingsFragment target;

  /**
   * Keeps the button so unbind can remove its click listener after the fragment's field has been
   * cleared.
   */
  private View view7f090320;

  @UiThread
  public ReceivedBirthdayGreetingsFragment_ViewBinding(
      final ReceivedBirthdayGreetingsFragment target, View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, and it fails if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGoTopFab' and method 'OnGoTopFabClicked'");
    target.mGoTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGoTopFab'", ImageView.class);
    view7f090320 = view;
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
    ReceivedBirthdayGreetingsFragment target = this.target;
    // Clearing the target first makes any repeat unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.mGoTopFab = null;
    target.emptyView = null;

    // Removing the listener stops the view from holding the fragment through the click callback.
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
