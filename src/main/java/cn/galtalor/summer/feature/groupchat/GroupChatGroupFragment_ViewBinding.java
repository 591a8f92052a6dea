/*
 * Assigns five views of the group list fragment and routes taps on the search bar to
 * onSearchClicked. The search view is also kept in searchLlView, so unbind can remove the listener
 * after the fragment's own field is nulled.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

/**
 * Binds the group list, its refresh layout, the create button, the empty view and the search bar,
 * whose clicks go to onSearchClicked.
 */
public class GroupChatGroupFragment_ViewBinding implements Unbinder {
  private GroupChatGroupFragment target;

  private View searchLlView;

  public GroupChatGroupFragment_ViewBinding(final GroupChatGroupFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.createTV = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTV'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    // One lookup serves both the searchLL field and the click handler, as the message names both.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLL' and method 'onSearchClicked'");
    target.searchLL = view;
    searchLlView = view;
    // Debounced, so rapid repeat taps before the listener re-enables itself on the main thread are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.createTV = null;
    target.emptyView = null;
    target.srl = null;
    target.searchLL = null;

    // This runs after target.searchLL has been nulled, which is why the binding keeps its own
    // reference.
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
