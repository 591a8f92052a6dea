/*
 * Holds typed references to the invite-row views (state image, root LinearLayout, name and school
 * text) and the bindable User shown in them. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts
 * call ViewDataBinding.inflateInternal or bind with item_room_invite_layout and cast the result to
 * this type. A subclass supplies setUser, which is expected to store the User in mUser; getUser
 * only returns that field.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemRoomInviteLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgInviteState;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSchool;
    /**
     * This field is written by the subclass's setUser and read by getUser. It stays null until a
     * user is set.
     */
    @Bindable
    protected cn.galtalor.summer.base.presentation.model.User mUser;

    protected ItemRoomInviteLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView imgInviteState
        , android.widget.LinearLayout llRoot
        , android.widget.TextView tvName
        , android.widget.TextView tvSchool
    ) {
        // localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.imgInviteState = imgInviteState;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }
    /**
     * ItemRoomInviteLayoutBindingImpl's version stores the value, sets dirty bit 0x1 and schedules
     * a rebind.
     */
    public abstract void setUser(@Nullable cn.galtalor.summer.base.presentation.model.User User);
    @Nullable
    public cn.galtalor.summer.base.presentation.model.User getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomInviteLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated row is also added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomInviteLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resolves to a binding of this type; any other type throws
        // ClassCastException.
        return (ItemRoomInviteLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_invite_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomInviteLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomInviteLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the row is inflated detached, without layout
        // params from any parent.
        return (ItemRoomInviteLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_invite_layout, null, false, bindingComponent);
    }
    public static ItemRoomInviteLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomInviteLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_room_invite_layout instead of inflating a new
        // one.
        return (ItemRoomInviteLayoutBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.item_room_invite_layout);
    }
}
