/*
 * Looks up the fragment's list, refresh layout and empty view, and the create-lyric view, which is
 * both stored on the fragment and given a click handler that calls onCreateLyricClicked. unbind
 * clears the four fields and removes that handler through the reference kept here.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import cn.galtalor.summer.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * Held so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View view_tv_create_lyric;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.summer_swipe_refresh_layout, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    // emptyView and createLyricTV are stored as plain View, so no type check is made on them.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.tv_create_lyric, "field 'createLyricTV' and method 'onCreateLyricClicked'");
    target.createLyricTV = view;
    view_tv_create_lyric = view;
    // The debounced listener calls the fragment captured by the constructor parameter, so unbind
    // must remove it to stop calls once the fragment's views are gone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLyricClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
    target.emptyView = null;
    target.createLyricTV = null;

    // Non-null here, since a constructed binding has set it.
    view_tv_create_lyric.setOnClickListener(null);
    view_tv_create_lyric = null;
  }
}
