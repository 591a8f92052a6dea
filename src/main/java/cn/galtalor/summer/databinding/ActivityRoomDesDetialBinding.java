/*
 * Declares the typed view fields for the room description detail layout and the static entry
 * points that create them. Each inflate overload ends in inflateInternal with the
 * activity_room_des_detial layout, and each bind overload wraps a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass supplies the views and implements setOnClickListener.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public abstract class ActivityRoomDesDetialBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llInvite;
    @NonNull
    public final TextView tvContent;
    /**
     * Bindable listener slot shared with the subclass, which writes it in setOnClickListener.
     * getOnClickListener reads it back and returns null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Called by the subclass after it has mapped the views. The local field count is the number of
     * observable fields the binding watches, and the subclass passes 0.
     */
    protected ActivityRoomDesDetialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTitle
        , ImageView imgClose
        , LinearLayout llInvite
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitle = flTitle;
        this.imgClose = imgClose;
        this.llInvite = llInvite;
        this.tvContent = tvContent;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityRoomDesDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomDesDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRoomDesDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_des_detial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomDesDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomDesDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the tree is inflated without layout
        // params from a parent.
        return (ActivityRoomDesDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_des_detial, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomDesDetialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomDesDetialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base-class result to this type. The layout id tells the lookup which concrete
        // binding to build.
        return (ActivityRoomDesDetialBinding)bind(bindingComponent, view, R.layout.activity_room_des_detial);
    }
}
