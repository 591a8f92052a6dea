/*
 * Declares the typed binding for item_main_layout, which gives access to eight views and has no
 * bindable variables. Because there is no setter, nothing here pushes data into the views, and
 * callers fill them directly through the public fields. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, either under a parent or detached. The bind
 * overloads wrap an already-inflated view, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public abstract class ItemMainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final RecyclerView recyclerview;
    /**
     * The field named root is a LinearLayout from the layout, separate from the inflate methods'
     * root parameter and from the inherited getRoot() accessor.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvListenersCount;
    @NonNull
    public final TextView tvSpeakersCount;
    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments are positional, and several share a type, so the subclass's super call
     * must keep this order or views get wired to the wrong fields.
     */
    protected ItemMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, RecyclerView recyclerview, LinearLayout root, View topView, TextView tvLabel,
        TextView tvListenersCount, TextView tvSpeakersCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.recyclerview = recyclerview;
        this.root = root;
        this.topView = topView;
        this.tvLabel = tvLabel;
        this.tvListenersCount = tvListenersCount;
        this.tvSpeakersCount = tvSpeakersCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated item is added to that parent
        // or only returned.
        return ViewDataBinding.<ItemMainLayoutBinding>inflateInternal(inflater, R.layout.item_main_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns the item's root view detached from any
        // ViewGroup.
        return ViewDataBinding.<ItemMainLayoutBinding>inflateInternal(inflater, R.layout.item_main_layout, null, false, component);
    }

    public static ItemMainLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component; the view must come from item_main_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_main_layout, because the base helper
        // picks the binding class by that layout id.
        return (ItemMainLayoutBinding)bind(component, view, R.layout.item_main_layout);
    }
}
