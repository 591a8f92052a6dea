/*
 * Binds an ItemHolder, one group row. The constructor looks up seven TextViews and one ImageView
 * by id in the source view, checks each view's class, and stores them in the holder's fields.
 * unbind nulls those eight fields and forgets the holder; a second call finds target null and
 * throws IllegalStateException.
 */
package cn.galtalor.summer.feature.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupChatGroupAdapter$ItemHolder_ViewBinding implements Unbinder {
    private GroupChatGroupAdapter.ItemHolder target;

    public GroupChatGroupAdapter$ItemHolder_ViewBinding(GroupChatGroupAdapter.ItemHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class fails here with an exception naming the field,
        // so item_group_chat must define all eight ids with these types.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTV'", TextView.class);
        target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
        target.schoolLimitTV = Utils.findRequiredViewAsType(source, R.id.school_limit_tv, "field 'schoolLimitTV'", TextView.class);
        target.genderLimitTV = Utils.findRequiredViewAsType(source, R.id.gender_limit_tv, "field 'genderLimitTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
        target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
        target.joinTV = Utils.findRequiredViewAsType(source, R.id.join_tv, "field 'joinTV'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupChatGroupAdapter.ItemHolder target = this.target;
        // Checking target first makes unbind a one-time operation for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.memberNumTV = null;
        target.distanceTV = null;
        target.schoolLimitTV = null;
        target.genderLimitTV = null;
        target.descTV = null;
        target.bannerIV = null;
        target.joinTV = null;
    }
}
