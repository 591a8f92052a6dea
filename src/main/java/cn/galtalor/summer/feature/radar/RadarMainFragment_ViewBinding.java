/*
 * Wires RadarMainFragment's views and its search-icon click. The constructor looks up the three
 * required views by id and assigns them into the fragment's fields, then routes clicks on the
 * search icon to onSearchClicked. unbind clears those fields and the click listener, and it can
 * only run once per binding.
 */
package cn.galtalor.summer.feature.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadarMainFragment_ViewBinding implements Unbinder {
  private RadarMainFragment target;

  private View searchIconView;

  /**
   * Each lookup is "required", so a layout missing any of these ids fails here and not later in
   * the fragment.
   */
  public RadarMainFragment_ViewBinding(final RadarMainFragment target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
    target.loadingTipsTV = Utils.findRequiredViewAsType(source, R.id.loading_tips_tv, "field 'loadingTipsTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'onSearchClicked'");
    searchIconView = view;
    // A debouncing listener, so rapid repeated taps on the icon collapse into one onSearchClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RadarMainFragment target = this.target;
    // target is nulled on the first unbind, so a second call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.radarView = null;
    target.loadingTipsTV = null;

    // Removes the listener so the icon view no longer calls back into the fragment.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
