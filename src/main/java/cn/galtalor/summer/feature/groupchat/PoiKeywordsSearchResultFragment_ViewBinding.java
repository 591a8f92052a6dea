/*
 * Connects PoiKeywordsSearchResultFragment to its inflated layout. The constructor finds the list,
 * tip text, search text, delete icon and input box in source and assigns them to the fragment's
 * fields. It also routes clicks on the tip to onTipsClicked and clicks on the search text to
 * onSearchClick. unbind clears those fields and removes both click listeners, so the views no
 * longer reach the fragment.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PoiKeywordsSearchResultFragment_ViewBinding implements Unbinder {
  private PoiKeywordsSearchResultFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View tipsTVView;

  private View searchTVView;

  @UiThread
  public PoiKeywordsSearchResultFragment_ViewBinding(final PoiKeywordsSearchResultFragment target,
      View source) {
    this.target = target;

    target.poiListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'poiListView'", ListView.class);
    View view;
    // findRequiredView throws if the id is not in the layout; the message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.location_tips_tv, "field 'tipsTV' and method 'onTipsClicked'");
    target.tipsTV = Utils.castView(view, R.id.location_tips_tv, "field 'tipsTV'", TextView.class);
    tipsTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'onSearchClick'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    searchTVView = view;
    // Uses ButterKnife's debouncing listener, so quick repeated taps do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    target.searchInputET = Utils.findRequiredViewAsType(source, R.id.search_input_et, "field 'searchInputET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiKeywordsSearchResultFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poiListView = null;
    target.tipsTV = null;
    target.searchTV = null;
    target.deleteIV = null;
    target.searchInputET = null;

    // Both saved views were set in the constructor, so they are non-null here the first time
    // unbind runs.
    tipsTVView.setOnClickListener(null);
    tipsTVView = null;
    searchTVView.setOnClickListener(null);
    searchTVView = null;
  }
}
