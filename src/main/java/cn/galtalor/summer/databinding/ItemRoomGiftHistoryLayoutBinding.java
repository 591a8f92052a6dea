/*
 * Declares the typed view holder for the item_room_gift_history_layout resource. It holds public
 * references to the avatar image, the RelativeLayout and three text views for the gift name, a
 * name and a sender name. A protected bindable RoomMessage sits alongside them for a subclass to
 * apply. The static inflate and bind factories all route through ViewDataBinding with this
 * layout's resource id, and the overloads without a component supply DataBindingUtil's default
 * component. setUser is abstract, so the concrete subclass decides which message fields reach
 * which views.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.entity.RoomMessage;

public abstract class ItemRoomGiftHistoryLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned exactly once, in the constructor.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.RelativeLayout llRoot;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSendName;
    /**
     * Holds a RoomMessage despite the name. It remains null until setUser stores one.
     */
    @Bindable
    protected RoomMessage mUser;

    /**
     * The views must be passed in the order the fields are declared.
     */
    protected ItemRoomGiftHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.RelativeLayout llRoot
        , TextView tvGiftName
        , TextView tvName
        , TextView tvSendName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.llRoot = llRoot;
        this.tvGiftName = tvGiftName;
        this.tvName = tvName;
        this.tvSendName = tvSendName;
    }
    public abstract void setUser(@Nullable RoomMessage user);

    @Nullable
    public RoomMessage getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomGiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomGiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_room_gift_history_layout into root, attaching it when attachToRoot is
        // true.
        return ViewDataBinding.<ItemRoomGiftHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_room_gift_history_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomGiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomGiftHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so no parent layout params apply.
        return ViewDataBinding.<ItemRoomGiftHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_room_gift_history_layout, null, false, bindingComponent);
    }
    public static ItemRoomGiftHistoryLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomGiftHistoryLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from item_room_gift_history_layout
        // and casts it to this type.
        return (ItemRoomGiftHistoryLayoutBinding)bind(bindingComponent, view, R.layout.item_room_gift_history_layout);
    }
}
