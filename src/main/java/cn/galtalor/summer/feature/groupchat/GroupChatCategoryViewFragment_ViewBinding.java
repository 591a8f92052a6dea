/*
 * Assigns the list, refresh layout and empty view of one category's fragment and clears them on
 * unbind. The empty view is taken as a plain View, with no type check.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

/**
 * Binds the group list of one category, its refresh layout and the empty view.
 */
public class GroupChatCategoryViewFragment_ViewBinding implements Unbinder {
  private GroupChatCategoryViewFragment target;

  public GroupChatCategoryViewFragment_ViewBinding(GroupChatCategoryViewFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    GroupChatCategoryViewFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.emptyView = null;
  }
}
