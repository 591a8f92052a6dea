/*
 * Wires a GroupChatDetailFragment to its layout. The constructor looks up each required child of
 * the source view, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward taps to the fragment's handler methods. Six of the clicked views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind nulls the fragment's
 * view fields and the kept views, and a second call throws IllegalStateException, so it runs at
 * most once per binding.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupChatDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GroupChatDetailFragment target;

    /**
     * Keeps the view found for more_iv so unbind can clear its listener; the five fields below do
     * the same for the edit, search, clean-history, back and join views.
     */
    private View view2131297652;

    private View view2131296849;

    private View view2131298298;

    private View view2131296638;

    private View view2131296470;

    private View view2131297288;

    /**
     * Each required lookup fails with an IllegalStateException naming the quoted field or method
     * if the id is absent from source, so the layout must contain every id used here;
     * findRequiredViewAsType and castView also check the view's class.
     */
    public GroupChatDetailFragment_ViewBinding(final GroupChatDetailFragment target, View source) {
        this.target = target;

        // Temporary reused for each view that gets a click listener, whether or not it also fills
        // a fragment field.
        View view;
        target.bannerContainer = Utils.findRequiredView(source, R.id.banner_container_rl, "field 'bannerContainer'");
        target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
        target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'timeTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
        target.memberRV = Utils.findRequiredViewAsType(source, R.id.member_list_rv, "field 'memberRV'", RecyclerView.class);
        target.categoryLL = Utils.findRequiredView(source, R.id.category_ll, "field 'categoryLL'");
        target.categoryTV = Utils.findRequiredViewAsType(source, R.id.group_category_tv, "field 'categoryTV'", TextView.class);
        target.joinTV = Utils.findRequiredViewAsType(source, R.id.join_tv, "field 'joinTV'", TextView.class);
        target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTV'", TextView.class);
        target.memberLL = Utils.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLL'", LinearLayout.class);
        // moreIV is typed as a plain View, so no cast is made; the same object fills the fragment
        // field and the kept field.
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIV' and method 'onMoreClicked'");
        target.moreIV = view;
        view2131297652 = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // step it posts after a click, so quick repeated taps reach onMoreClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTV' and method 'onEditClicked'");
        // castView checks that the found view is a TextView before assigning it; the uncast
        // reference is the one that gets the listener.
        target.editTV = Utils.castView(view, R.id.edit_tv, "field 'editTV'", TextView.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClicked();
            }
        });
        target.groupSettingLL = Utils.findRequiredViewAsType(source, R.id.group_setting_ll, "field 'groupSettingLL'", LinearLayout.class);
        target.shieldMsgSC = Utils.findRequiredViewAsType(source, R.id.shield_msg_sc, "field 'shieldMsgSC'", SwitchCompat.class);
        target.shieldPushMsgSC = Utils.findRequiredViewAsType(source, R.id.shield_push_msg_sc, "field 'shieldPushMsgSC'", SwitchCompat.class);
        target.shieldPushMsgLine = Utils.findRequiredView(source, R.id.shield_push_msg_line, "field 'shieldPushMsgLine'");
        view = Utils.findRequiredView(source, R.id.search_message_tv, "field 'searchMsgTV' and method 'onSearchMessageClicked'");
        target.searchMsgTV = Utils.castView(view, R.id.search_message_tv, "field 'searchMsgTV'", TextView.class);
        view2131298298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchMessageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_history_tv, "field 'cleanHistoryTV' and method 'onCleanHistoryClicked'");
        target.cleanHistoryTV = Utils.castView(view, R.id.clean_history_tv, "field 'cleanHistoryTV'", TextView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanHistoryClicked();
            }
        });
        // back_iv and join_fl only get a click handler, and no fragment field holds them, so the
        // kept fields are this object's only references to them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClicked'");
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.join_fl, "method 'onJoinClicked'");
        view2131297288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupChatDetailFragment target = this.target;
        // A null target means unbind already ran; the throw stops the listener clears below from
        // running on fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment's fields are nulled, so this object drops its reference to
        // the fragment.
        this.target = null;

        // After this the fragment holds none of these views, and fragment code that reads them
        // after unbinding sees null.
        target.bannerContainer = null;
        target.avatarIV = null;
        target.locationTV = null;
        target.nameTV = null;
        target.timeTV = null;
        target.descTV = null;
        target.memberRV = null;
        target.categoryLL = null;
        target.categoryTV = null;
        target.joinTV = null;
        target.memberNumTV = null;
        target.memberLL = null;
        target.moreIV = null;
        target.editTV = null;
        target.groupSettingLL = null;
        target.shieldMsgSC = null;
        target.shieldPushMsgSC = null;
        target.shieldPushMsgLine = null;
        target.searchMsgTV = null;
        target.cleanHistoryTV = null;

        // Removing each listener drops the anonymous listener's reference to target, so the views
        // no longer reach the fragment through it.
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131298298.setOnClickListener(null);
        view2131298298 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131297288.setOnClickListener(null);
        view2131297288 = null;
    }
}
