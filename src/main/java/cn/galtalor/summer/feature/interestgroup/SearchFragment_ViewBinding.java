/*
 * Connects SearchFragment's view fields to the views in its inflated layout and wires two clicks:
 * the search text calls goSearch and the lyric entry calls onCreateLyricClicked. The constructor
 * requires every listed id to exist with the stated type. unbind reverses all of it, clearing the
 * fields and listeners so the fragment keeps no stale views, and it may run only once per binding.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.labelsview.LabelsView;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View searchTVView;

  private View createLyricTVView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.labelSV = Utils.findRequiredView(source, R.id.label_sv, "field 'labelSV'");
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    // One lookup serves both the field and the click handler; the description names both, for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    searchTVView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_lyric_tv, "field 'createLyricTV' and method 'onCreateLyricClicked'");
    target.createLyricTV = Utils.castView(view, R.id.create_lyric_tv, "field 'createLyricTV'", TextView.class);
    createLyricTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLyricClicked();
      }
    });
    target.hotWordsTitleTV = Utils.findRequiredViewAsType(source, R.id.hot_words_title_tv, "field 'hotWordsTitleTV'", TextView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind fails immediately instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputET = null;
    target.labelSV = null;
    target.labelsView = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.createLyricTV = null;
    target.hotWordsTitleTV = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer reference the fragment.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
    createLyricTVView.setOnClickListener(null);
    createLyricTVView = null;
  }
}
