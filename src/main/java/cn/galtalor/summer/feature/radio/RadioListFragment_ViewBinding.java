/*
 * Attaches the radio list screen's swipe refresh layout, recycler view, empty view and create text
 * to RadioListFragment when bound to its root view. No click handlers are wired here, so unbind()
 * only nulls these four fields, and a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.radio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RadioListFragment_ViewBinding implements Unbinder {
  private RadioListFragment target;

  public RadioListFragment_ViewBinding(RadioListFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Kept as a plain View, so a widget of any type with this id satisfies the lookup.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.createTV = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
    target.createTV = null;
  }
}
