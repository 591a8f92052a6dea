/*
 * Declares the typed view holder for the item_room_chat_history_layout resource. It holds public
 * references to the avatar image, the RelativeLayout, the content text and the name text, plus a
 * protected bindable RoomMessage for a subclass to apply. The static factories either inflate the
 * layout or bind an existing view through ViewDataBinding using this layout's resource id. The
 * overloads without a component pass DataBindingUtil's default component. setUser is abstract, so
 * storing a message and scheduling the rebind belong to the subclass.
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

public abstract class ItemRoomChatHistoryLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are final and are assigned once, in the constructor.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.RelativeLayout llRoot;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    /**
     * Holds a RoomMessage although named user. It is null until setUser is called.
     */
    @Bindable
    protected RoomMessage mUser;

    /**
     * The argument order must line up with the views the subclass reads from its mapped array.
     */
    protected ItemRoomChatHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.RelativeLayout llRoot
        , TextView tvContent
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.llRoot = llRoot;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }
    public abstract void setUser(@Nullable RoomMessage user);

    @Nullable
    public RoomMessage getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_room_chat_history_layout into root, attaching only if attachToRoot is
        // true.
        return ViewDataBinding.<ItemRoomChatHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_room_chat_history_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment.
        return ViewDataBinding.<ItemRoomChatHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_room_chat_history_layout, null, false, bindingComponent);
    }
    public static ItemRoomChatHistoryLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomChatHistoryLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from item_room_chat_history_layout, cast to this
        // type.
        return (ItemRoomChatHistoryLayoutBinding)bind(bindingComponent, view, R.layout.item_room_chat_history_layout);
    }
}
