/*
 * Looks up the fragment's RecyclerView and SummerSwipeRefreshLayout in the inflated view and
 * stores them in its fields. unbind later nulls those fields so the fragment no longer holds the
 * views, and it can run once per binding.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

/**
 * Binds the member list and its refresh layout.
 */
public class GroupChatMembersFragment_ViewBinding implements Unbinder {
  private GroupChatMembersFragment target;

  public GroupChatMembersFragment_ViewBinding(GroupChatMembersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupChatMembersFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
  }
}
