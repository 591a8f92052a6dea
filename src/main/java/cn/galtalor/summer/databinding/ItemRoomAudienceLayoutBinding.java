/*
 * Declares the typed view holder for the item_room_audience_layout resource. It holds public
 * references to the avatar image, the frame, the inner linear layout and two text views, plus a
 * protected bindable RoomBean that a subclass turns into view content. The static inflate and bind
 * factories all pass this layout's resource id to ViewDataBinding; the overloads without a
 * component use DataBindingUtil's default component. setUser is abstract, so the subclass controls
 * dirty tracking and rebinding.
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
import cn.galtalor.summer.feature.room.entity.RoomBean;

public abstract class ItemRoomAudienceLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set once, in the constructor, from the views the subclass
     * resolves.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSchool;
    /**
     * Holds a RoomBean despite being called user. It stays null until setUser runs.
     */
    @Bindable
    protected RoomBean mUser;

    /**
     * The constructor only stores references, and their order must match the arguments the
     * subclass passes.
     */
    protected ItemRoomAudienceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.FrameLayout fl
        , android.widget.LinearLayout llRoot
        , TextView tvName
        , TextView tvSchool
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.fl = fl;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }
    public abstract void setUser(@Nullable RoomBean user);

    @Nullable
    public RoomBean getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomAudienceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomAudienceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_room_audience_layout into root, attaching it when attachToRoot is true,
        // and returns the matching binding.
        return ViewDataBinding.<ItemRoomAudienceLayoutBinding>inflateInternal(inflater, R.layout.item_room_audience_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomAudienceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomAudienceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemRoomAudienceLayoutBinding>inflateInternal(inflater, R.layout.item_room_audience_layout, null, false, bindingComponent);
    }
    public static ItemRoomAudienceLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomAudienceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from item_room_audience_layout and
        // casts it to this type.
        return (ItemRoomAudienceLayoutBinding)bind(bindingComponent, view, R.layout.item_room_audience_layout);
    }
}
