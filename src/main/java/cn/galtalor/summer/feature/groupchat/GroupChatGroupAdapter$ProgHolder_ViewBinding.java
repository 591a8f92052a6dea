/*
 * Binds a ProgHolder, the footer row. The constructor stores the ProgressBar recycler_view_pb and
 * the TextView recycler_view_tv from the source view in the holder's pb and tv, and fails if
 * either is absent or of another class. unbind nulls both and throws IllegalStateException on a
 * repeated call.
 */
package cn.galtalor.summer.feature.groupchat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupChatGroupAdapter$ProgHolder_ViewBinding implements Unbinder {
    private GroupChatGroupAdapter.ProgHolder target;

    public GroupChatGroupAdapter$ProgHolder_ViewBinding(GroupChatGroupAdapter.ProgHolder target, View source) {
        this.target = target;

        target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupChatGroupAdapter.ProgHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb = null;
        target.tv = null;
    }
}
