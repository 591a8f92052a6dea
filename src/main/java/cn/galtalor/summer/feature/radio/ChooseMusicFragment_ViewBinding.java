/*
 * Binds the music chooser's refresh layout, list, search input, clear icon, search button and
 * empty view from the root view onto the fragment. It wires the search button to goSearch()
 * through a debouncing click listener. The search view is fetched once and serves both as the
 * searchTV field, cast to TextView, and as the click target. unbind() clears these fields and the
 * listener, and throws if the bindings were already cleared.
 */
package cn.galtalor.summer.feature.radio;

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

public class ChooseMusicFragment_ViewBinding implements Unbinder {
  private ChooseMusicFragment target;

  private View view2131298301;

  public ChooseMusicFragment_ViewBinding(final ChooseMusicFragment target, View source) {
    this.target = target;

    View view;
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    // Fetched untyped first so the same view can be cast for the field and given the listener; the
    // description names both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ChooseMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.inputET = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.emptyView = null;

    view2131298301.setOnClickListener(null);
    view2131298301 = null;
  }
}
