/*
 * Binds the views of an InterestGroupTopicsFragment layout to that fragment's fields and wires two
 * click handlers. The constructor looks up each view by id from source. It keeps the fab and
 * sort-button views in its own fields so that unbind can still detach their listeners after it has
 * nulled the target's fields. unbind may run only once per instance, and a second call throws.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class InterestGroupTopicsFragment_ViewBinding implements Unbinder {
  private InterestGroupTopicsFragment target;

  /**
   * Held apart from target.mFab so that unbind can clear the click listener after the fragment's
   * field has been nulled.
   */
  private View fabView;

  private View sortFloatingBtnView;

  public InterestGroupTopicsFragment_ViewBinding(final InterestGroupTopicsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same view both fills mFab, after the cast, and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'mFab' and method 'onFabClicked'");
    target.mFab = Utils.castView(view, R.id.fab_btn, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // re-enables it, so a fast double tap calls onFabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.sort_floating_btn, "field 'mSortFloatingBtn' and method 'onSortFloatingBtnClicked'");
    target.mSortFloatingBtn = view;
    sortFloatingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortFloatingBtnClicked();
      }
    });
    target.mSortFloatingTV = Utils.findRequiredViewAsType(source, R.id.sort_floating_tv, "field 'mSortFloatingTV'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestGroupTopicsFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.emptyView = null;
    target.mSortFloatingBtn = null;
    target.mSortFloatingTV = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    fabView.setOnClickListener(null);
    fabView = null;
    sortFloatingBtnView.setOnClickListener(null);
    sortFloatingBtnView = null;
  }
}
