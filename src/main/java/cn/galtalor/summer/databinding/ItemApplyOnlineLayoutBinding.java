/*
 * Declares the typed binding for the item_apply_online_layout layout: six non-null view references
 * that a subclass constructor hands in, plus one bindable RoomApplyOnLineBean slot whose setter
 * the subclass must implement. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, either under a given parent or with no
 * parent. The bind overloads wrap a view that has already been inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A caller gets an instance from
 * one of these factories and then supplies data through setBean.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemApplyOnlineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSchool;
    /**
     * Holds the value last passed to setBean; getBean returns it, and the subclass reads it during
     * its binding pass.
     */
    @Bindable
    protected RoomApplyOnLineBean mBean;

    /**
     * The views arrive already resolved from the inflated hierarchy, so the constructor only
     * stores them; _localFieldCount goes straight to the base class.
     */
    protected ItemApplyOnlineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatar, LinearLayout llRoot, TextView tvAgree, TextView tvIntroduce,
        TextView tvName, TextView tvSchool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.llRoot = llRoot;
        this.tvAgree = tvAgree;
        this.tvIntroduce = tvIntroduce;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }

    /**
     * Implementations must store the bean, which may be null, and schedule a rebind; the view
     * updates happen later, not inside this call.
     */
    public abstract void setBean(@Nullable RoomApplyOnLineBean bean);

    @Nullable
    public RoomApplyOnLineBean getBean() {
        // Returns null until setBean has been called with a non-null bean.
        return mBean;
    }

    @NonNull
    public static ItemApplyOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApplyOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to that parent
        // or only returned.
        return ViewDataBinding.<ItemApplyOnlineLayoutBinding>inflateInternal(inflater, R.layout.item_apply_online_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemApplyOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApplyOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view is not attached
        // to any ViewGroup.
        return ViewDataBinding.<ItemApplyOnlineLayoutBinding>inflateInternal(inflater, R.layout.item_apply_online_layout, null, false, component);
    }

    public static ItemApplyOnlineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemApplyOnlineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_apply_online_layout, because the base
        // bind helper picks the binding class by that layout id.
        return (ItemApplyOnlineLayoutBinding)bind(component, view, R.layout.item_apply_online_layout);
    }
}
