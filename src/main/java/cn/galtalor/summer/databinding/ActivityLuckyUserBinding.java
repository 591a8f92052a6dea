/*
 * Holds typed references to four views of activity_lucky_user: two ImageViews, a LinearLayout and
 * a ViewPager. It provides static factories that return a binding for that layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * wrap a view tree that is already inflated. The public overloads use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones accept an explicit component. A
 * subclass finds the views and passes them to the protected constructor.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;

/**
 * Views of activity_lucky_user. The layout has no variables.
 */
public abstract class ActivityLuckyUserBinding extends ViewDataBinding {
    /**
     * Final and non-null, assigned once from the subclass's mapped slot.
     */
    @NonNull
    public final ImageView imgMatchLike;
    @NonNull
    public final ImageView imgMatchPass;
    @NonNull
    public final LinearLayout llAction;
    /**
     * The support-library ViewPager, so the layout's view must be
     * android.support.v4.view.ViewPager or a subclass for the cast in the subclass to succeed.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * The two ImageViews come first and share a type. Swapping them would compile but bind
     * imgMatchLike and imgMatchPass to each other's views.
     */
    protected ActivityLuckyUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMatchLike
        , ImageView imgMatchPass
        , LinearLayout llAction
        , ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMatchLike = imgMatchLike;
        this.imgMatchPass = imgMatchPass;
        this.llAction = llAction;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityLuckyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. Otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLuckyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_lucky_user and returns the binding made for it.
        return ViewDataBinding.<ActivityLuckyUserBinding>inflateInternal(inflater, R.layout.activity_lucky_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLuckyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLuckyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false produce a detached root without parent layout parameters.
        return ViewDataBinding.<ActivityLuckyUserBinding>inflateInternal(inflater, R.layout.activity_lucky_user, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLuckyUserBinding bind(@NonNull View view) {
        // Uses the default component, which can be null when none is registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLuckyUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout id being an
        // ActivityLuckyUserBinding.
        return (ActivityLuckyUserBinding)bind(bindingComponent, view, R.layout.activity_lucky_user);
    }
}
