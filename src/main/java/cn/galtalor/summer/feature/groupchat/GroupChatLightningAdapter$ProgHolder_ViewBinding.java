/*
 * Connects the footer view of GroupChatLightningAdapter to ProgHolder's progress bar and text
 * fields by id, and unbind clears both. unbind may run only once; a second call throws.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupChatLightningAdapter$ProgHolder_ViewBinding implements Unbinder {
    private GroupChatLightningAdapter.ProgHolder target;

    @UiThread
    public GroupChatLightningAdapter$ProgHolder_ViewBinding(GroupChatLightningAdapter.ProgHolder target, View source) {
        this.target = target;

        target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatLightningAdapter.ProgHolder target = this.target;
        // Because target is set to null on the first call, any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb = null;
        target.tv = null;
    }
}
