/*
 * Holds typed references to a select-person row: a circular avatar, a second circular image named
 * avatarStorke, and the root LinearLayout, along with a bindable RoomUserBean. The overloads that
 * take no component fetch DataBindingUtil.getDefaultComponent() and forward it. The deprecated
 * overloads inflate or bind item_room_select_person_layout and cast the result to this type. The
 * subclass must implement setUser so that it writes mUser; getUser only returns that field.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemRoomSelectPersonLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarStorke;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @Bindable
    protected cn.galtalor.summer.feature.room.entity.RoomUserBean mUser;

    protected ItemRoomSelectPersonLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , de.hdodenhof.circleimageview.CircleImageView avatarStorke
        , android.widget.LinearLayout llRoot
    ) {
        // localFieldCount is forwarded unchanged; ItemRoomSelectPersonLayoutBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarStorke = avatarStorke;
        this.llRoot = llRoot;
    }
    /**
     * The implementing subclass stores the bean, sets dirty bit 0x1 and schedules a rebind.
     */
    public abstract void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomUserBean User);
    @Nullable
    public cn.galtalor.summer.feature.room.entity.RoomUserBean getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomSelectPersonLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new row is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomSelectPersonLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the inflated layout maps to another binding
        // type.
        return (ItemRoomSelectPersonLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_select_person_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomSelectPersonLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomSelectPersonLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached row with no parent layout params.
        return (ItemRoomSelectPersonLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_select_person_layout, null, false, bindingComponent);
    }
    public static ItemRoomSelectPersonLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomSelectPersonLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated view of this layout instead of inflating a new one.
        return (ItemRoomSelectPersonLayoutBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.item_room_select_person_layout);
    }
}
