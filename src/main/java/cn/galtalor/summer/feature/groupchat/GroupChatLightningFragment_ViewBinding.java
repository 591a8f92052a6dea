/*
 * Assigns the lightning room list, its refresh layout, the create button and the empty view, and
 * clears them on unbind. No clicks are wired here, so unbind has no listeners to remove; a missing
 * id throws at construction.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

/**
 * Binds the room grid, its refresh layout, the create button and the empty view.
 */
public class GroupChatLightningFragment_ViewBinding implements Unbinder {
  private GroupChatLightningFragment target;

  public GroupChatLightningFragment_ViewBinding(GroupChatLightningFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.createTV = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTV'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    GroupChatLightningFragment target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.createTV = null;
    target.emptyView = null;
  }
}
