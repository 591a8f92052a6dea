/*
 * Declares the typed view holder for the item_main_son_layout resource. It exposes the school
 * TextView as a public field and keeps a protected bindable RoomUserBean that a subclass pushes
 * into the views. Every static inflate and bind factory funnels into ViewDataBinding with this
 * layout's resource id; the overloads without a component supply DataBindingUtil's default
 * component. setUser is abstract, so the subclass decides how a new bean marks state dirty and
 * schedules a rebind.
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
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

public abstract class ItemMainSonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSchool;
    /**
     * Written only through the subclass's setUser. getUser returns null until a bean has been set.
     */
    @Bindable
    protected RoomUserBean mUser;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. tvSchool arrives
     * already resolved from the mapped views array.
     */
    protected ItemMainSonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSchool
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSchool = tvSchool;
    }
    public abstract void setUser(@Nullable RoomUserBean user);

    @Nullable
    public RoomUserBean getUser() {
        return mUser;
    }

    @NonNull
    public static ItemMainSonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainSonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. inflateInternal inflates
        // R.layout.item_main_son_layout and returns the binding created for it.
        return ViewDataBinding.<ItemMainSonLayoutBinding>inflateInternal(inflater, R.layout.item_main_son_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMainSonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainSonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ItemMainSonLayoutBinding>inflateInternal(inflater, R.layout.item_main_son_layout, null, false, bindingComponent);
    }
    public static ItemMainSonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMainSonLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view that was inflated from item_main_son_layout,
        // then casts the result to this type.
        return (ItemMainSonLayoutBinding)bind(bindingComponent, view, R.layout.item_main_son_layout);
    }
}
