/*
 * Connects an inflated lightning-room item view to the fields of
 * GroupChatLightningAdapter.ItemHolder. The constructor finds each view by id under the given root
 * and stores it in the holder, and unbind sets each field back to null. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the quoted field name appears in that
 * error.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatLightningAdapter$ItemHolder_ViewBinding implements Unbinder {
    private GroupChatLightningAdapter.ItemHolder target;

    @UiThread
    public GroupChatLightningAdapter$ItemHolder_ViewBinding(GroupChatLightningAdapter.ItemHolder target, View source) {
        this.target = target;

        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTV'", TextView.class);
        target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
        target.schoolLimitTV = Utils.findRequiredViewAsType(source, R.id.school_limit_tv, "field 'schoolLimitTV'", TextView.class);
        target.genderLimitTV = Utils.findRequiredViewAsType(source, R.id.gender_limit_tv, "field 'genderLimitTV'", TextView.class);
        target.countdownTV = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdownTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
        target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
        // contentLL is declared as a plain View, so this lookup needs no type check.
        target.contentLL = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLL'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatLightningAdapter.ItemHolder target = this.target;
        // target is cleared before the fields are reset, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.memberNumTV = null;
        target.distanceTV = null;
        target.schoolLimitTV = null;
        target.genderLimitTV = null;
        target.countdownTV = null;
        target.descTV = null;
        target.avatarIV = null;
        target.contentLL = null;
    }
}
