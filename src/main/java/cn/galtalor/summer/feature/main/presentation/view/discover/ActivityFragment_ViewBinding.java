/*
 * Connects ActivityFragment to its layout. It looks up nine views by id (the empty-state group,
 * the refresh layout, the list, and three clickable controls with a label) and writes them into
 * the fragment's fields. It also routes clicks on the go-top, sort and publish views to the
 * matching fragment methods. Those three views are kept here so unbind can remove their listeners
 * after clearing every field; a second unbind throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  private View view2131297056;

  private View view2131298448;

  private View view2131297965;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    // This is looked up without a type cast, so the field receives a plain View.
    target.loadEmptyRL = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'loadEmptyRL'");
    target.loadEmptyIV = Utils.findRequiredViewAsType(source, R.id.load_empty_iv, "field 'loadEmptyIV'", ImageView.class);
    target.loadEmptyTV = Utils.findRequiredViewAsType(source, R.id.load_empty_tv, "field 'loadEmptyTV'", TextView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_activity_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_activity_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view is found first and then cast, so a missing id and a wrong view type each raise an
    // error naming the field.
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoTopFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_floating_btn, "field 'mSortFloatingBtn' and method 'onSortFloatingBtnClicked'");
    // No cast is applied, so any view type is accepted here, and the same view gets the sort click
    // listener.
    target.mSortFloatingBtn = view;
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortFloatingBtnClicked();
      }
    });
    target.mSortFloatingTV = Utils.findRequiredViewAsType(source, R.id.sort_floating_tv, "field 'mSortFloatingTV'", TextView.class);
    // The publish view is stored uncast, like the sort button, and its clicks go to
    // onPublishFabClicked.
    view = Utils.findRequiredView(source, R.id.publish_activity_fab, "field 'publishFab' and method 'onPublishFabClicked'");
    target.publishFab = view;
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadEmptyRL = null;
    target.loadEmptyIV = null;
    target.loadEmptyTV = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mGotTopFab = null;
    target.mSortFloatingBtn = null;
    target.mSortFloatingTV = null;
    target.publishFab = null;

    // Each stored click view loses its listener, so none of them keeps a reference to the fragment
    // after unbinding.
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
  }
}
