/*
 * Butter Knife binding that assigns the fragment's refresh layout, list, search box, clear icon,
 * search text and empty view from the inflated root. It also wires two views to debounced click
 * handlers that call goSearch and onSubmitSchoolClicked. Those two views are kept so that unbind
 * can remove their listeners, and unbind also nulls the fragment's view fields; it can run only
 * once.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelectSchoolFragment_ViewBinding implements Unbinder {
  private SelectSchoolFragment target;

  private View searchTVView;

  private View submitSchoolTVView;

  public SelectSchoolFragment_ViewBinding(final SelectSchoolFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so every bound field
    // is non-null once construction succeeds.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    searchTVView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSearch();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // This view gets no field; it is kept only so its click listener can be removed later.
    view = Utils.findRequiredView(source, R.id.submit_school_tv, "method 'onSubmitSchoolClicked'");
    submitSchoolTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitSchoolClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.inputET = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.emptyView = null;

    // Removing the listeners stops later clicks from reaching the released fragment.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
    submitSchoolTVView.setOnClickListener(null);
    submitSchoolTVView = null;
  }
}
