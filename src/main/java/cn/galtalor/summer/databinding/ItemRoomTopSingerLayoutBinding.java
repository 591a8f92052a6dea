/*
 * Holds typed references to a top-singer row: a circular avatar, a plain View named avatarStorke,
 * a mic-state image, a LinearLayout and two text views, plus a bindable RoomUserBean. The inflate
 * and bind overloads without a component forward DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads inflate or bind item_room_top_singer_layout and cast the result to this
 * type. The subclass implements setUser to store mUser, which getUser returns unchanged.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemRoomTopSingerLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.view.View avatarStorke;
    @NonNull
    public final android.widget.ImageView imgMicState;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSchool;
    @Bindable
    protected cn.galtalor.summer.feature.room.entity.RoomUserBean mUser;

    protected ItemRoomTopSingerLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.view.View avatarStorke
        , android.widget.ImageView imgMicState
        , android.widget.LinearLayout llRoot
        , android.widget.TextView tvName
        , android.widget.TextView tvSchool
    ) {
        // localFieldCount goes straight to ViewDataBinding; the subclass uses 0.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarStorke = avatarStorke;
        this.imgMicState = imgMicState;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }
    /**
     * ItemRoomTopSingerLayoutBindingImpl stores the bean, sets dirty bit 0x1 and requests a
     * rebind.
     */
    public abstract void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomUserBean User);
    @Nullable
    public cn.galtalor.summer.feature.room.entity.RoomUserBean getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRoomTopSingerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root as well as returning it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomTopSingerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout maps to another binding type.
        return (ItemRoomTopSingerLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_top_singer_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomTopSingerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRoomTopSingerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The row is inflated with no parent, so it carries no parent-derived layout params.
        return (ItemRoomTopSingerLayoutBinding)ViewDataBinding.inflateInternal(inflater, cn.galtalor.summer.R.layout.item_room_top_singer_layout, null, false, bindingComponent);
    }
    public static ItemRoomTopSingerLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRoomTopSingerLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ItemRoomTopSingerLayoutBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.item_room_top_singer_layout);
    }
}
