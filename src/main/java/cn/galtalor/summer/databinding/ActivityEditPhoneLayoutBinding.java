/*
 * Holds typed references to the five views of activity_edit_phone_layout: a TextView field named
 * areaCodeSpinner, two EditTexts and two more TextViews. It provides static factories that return
 * a binding for that layout. The inflate overloads delegate to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a view tree that is already inflated. The
 * public overloads fill in DataBindingUtil.getDefaultComponent(), while the deprecated ones take
 * the component explicitly. A subclass supplies the views through the protected constructor.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * Views of activity_edit_phone_layout. The layout has no variables.
 */
public abstract class ActivityEditPhoneLayoutBinding extends ViewDataBinding {
    /**
     * Typed as TextView despite its name. The subclass casts the view it found to TextView, so the
     * layout view must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView areaCodeSpinner;
    /**
     * Final and non-null, set once from the subclass's mapped slot.
     */
    @NonNull
    public final EditText registerPhoneCodeEt;
    @NonNull
    public final EditText registerPhoneNumberEt;
    @NonNull
    public final TextView registerPhoneObtainCodeTv;
    @NonNull
    public final TextView registerPhoneValidateConfirmTv;

    /**
     * The three TextViews and two EditTexts must come in this order. Swapping two views of the
     * same type would still compile but wire the fields to the wrong views.
     */
    protected ActivityEditPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView areaCodeSpinner
        , EditText registerPhoneCodeEt
        , EditText registerPhoneNumberEt
        , TextView registerPhoneObtainCodeTv
        , TextView registerPhoneValidateConfirmTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodeSpinner = areaCodeSpinner;
        this.registerPhoneCodeEt = registerPhoneCodeEt;
        this.registerPhoneNumberEt = registerPhoneNumberEt;
        this.registerPhoneObtainCodeTv = registerPhoneObtainCodeTv;
        this.registerPhoneValidateConfirmTv = registerPhoneValidateConfirmTv;
    }
    @NonNull
    public static ActivityEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_edit_phone_layout and returns the binding built for it.
        return ViewDataBinding.<ActivityEditPhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_phone_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is created detached and without parent layout parameters.
        return ViewDataBinding.<ActivityEditPhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_phone_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityEditPhoneLayoutBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none is registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPhoneLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only while the binding created for this layout id is an
        // ActivityEditPhoneLayoutBinding.
        return (ActivityEditPhoneLayoutBinding)bind(bindingComponent, view, R.layout.activity_edit_phone_layout);
    }
}
