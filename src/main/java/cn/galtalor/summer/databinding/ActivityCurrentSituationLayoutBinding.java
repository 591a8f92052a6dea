/*
 * Holds typed references to the two views of activity_current_situation_layout, a TextView and a
 * GridView, and provides static factories that return a binding for that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a view tree
 * that is already inflated. Overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent() before delegating, so only the deprecated variants pick
 * the component. A concrete subclass finds the views and passes them in through the protected
 * constructor.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * Views of activity_current_situation_layout. The layout has no variables.
 */
public abstract class ActivityCurrentSituationLayoutBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned, so it keeps pointing at the view
     * found when the binding was created.
     */
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final GridView gridview;

    /**
     * Views must arrive in this order. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ActivityCurrentSituationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmTv
        , GridView gridview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmTv = confirmTv;
        this.gridview = gridview;
    }
    @NonNull
    public static ActivityCurrentSituationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCurrentSituationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The generic argument fixes the return type. The object created for this layout id must
        // be an ActivityCurrentSituationLayoutBinding.
        return ViewDataBinding.<ActivityCurrentSituationLayoutBinding>inflateInternal(inflater, R.layout.activity_current_situation_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCurrentSituationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCurrentSituationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityCurrentSituationLayoutBinding>inflateInternal(inflater, R.layout.activity_current_situation_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCurrentSituationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCurrentSituationLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding that ViewDataBinding.bind creates for this layout id
        // being of this class.
        return (ActivityCurrentSituationLayoutBinding)bind(bindingComponent, view, R.layout.activity_current_situation_layout);
    }
}
