/*
 * Binds RoomBgmListFragment's view fields to the inflated layout by resource id and wires the
 * search button to goSearch through a debouncing click listener. unbind clears every field and
 * that listener, and a second unbind throws. findRequiredView and findRequiredViewAsType fail on a
 * missing id or a wrong view type, quoting the field name in the error.
 */
package cn.galtalor.summer.feature.room.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RoomBgmListFragment_ViewBinding implements Unbinder {
  private RoomBgmListFragment target;

  /**
   * Kept so unbind can detach the click listener after the target reference is gone.
   */
  private View searchTVView;

  public RoomBgmListFragment_ViewBinding(final RoomBgmListFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    View view;
    // One lookup serves both the searchTV field and the click wiring, so they always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    searchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    RoomBgmListFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear a target that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.inputET = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.tvUpload = null;
    target.topBar = null;
    target.emptyView = null;

    // Removing the listener drops the view's reference to the old fragment through the listener.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
  }
}
