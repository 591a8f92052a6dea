/*
 * Connects PoiLocateSearchFragment to its layout. The constructor assigns the list and tip text
 * fields from source, sends taps on the tip to onTipsClicked and sends taps on the search bar view
 * to onSearchClick. unbind clears both fields and removes the two listeners.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PoiLocateSearchFragment_ViewBinding implements Unbinder {
  private PoiLocateSearchFragment target;

  private View tipsTVView;

  /**
   * The search bar is only a click target and no fragment field holds it, so it is kept here for
   * unbind.
   */
  private View searchBarView;

  @UiThread
  public PoiLocateSearchFragment_ViewBinding(final PoiLocateSearchFragment target, View source) {
    this.target = target;

    target.poiListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'poiListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.location_tips_tv, "field 'tipsTV' and method 'onTipsClicked'");
    target.tipsTV = Utils.castView(view, R.id.location_tips_tv, "field 'tipsTV'", TextView.class);
    tipsTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'onSearchClick'");
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiLocateSearchFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poiListView = null;
    target.tipsTV = null;

    tipsTVView.setOnClickListener(null);
    tipsTVView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
  }
}
