/*
 * Binds a CategoryHolder. The constructor finds the required RecyclerView with id category_rv in
 * the source view and stores it in the holder's rv field. unbind clears that field and the held
 * target, and calling it twice throws IllegalStateException.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupChatGroupAdapter$CategoryHolder_ViewBinding implements Unbinder {
    private GroupChatGroupAdapter.CategoryHolder target;

    public GroupChatGroupAdapter$CategoryHolder_ViewBinding(GroupChatGroupAdapter.CategoryHolder target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupChatGroupAdapter.CategoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
