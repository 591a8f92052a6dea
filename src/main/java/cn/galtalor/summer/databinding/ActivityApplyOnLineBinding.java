/*
 * Gives typed access to the apply-on-line screen layout: a content LinearLayout, a hint layout, a
 * list and a swipe-refresh container, all fixed at construction. It also holds one bindable
 * click-listener variable. The static inflate and bind methods load or attach that single layout
 * resource and return the concrete binding, which sets the listener. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.galtalor.summer.feature.room.view.HintLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public abstract class ActivityApplyOnLineBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnClickListener;
    public final LinearLayout flContent;
    public final HintLayout hintLayout;
    public final RecyclerView recyclerview;
    public final SummerSwipeRefreshLayout srl;

    /**
     * The four views are passed in by the subclass after it resolves them from the layout, and
     * they never change afterwards.
     */
    protected ActivityApplyOnLineBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout flContent, HintLayout hintLayout, RecyclerView recyclerview,
            SummerSwipeRefreshLayout srl) {
        super(bindingComponent, root, localFieldCount);
        this.flContent = flContent;
        this.hintLayout = hintLayout;
        this.recyclerview = recyclerview;
        this.srl = srl;
    }

    /**
     * The subclass decides how the value is stored; the getter below only returns what it stored.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Inflates under root; attachToRoot decides whether the new view is added to root or only uses
     * root's layout params.
     */
    @NonNull
    public static ActivityApplyOnLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyOnLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation goes through ViewDataBinding for this layout id, and the result is cast to
        // this type.
        return (ActivityApplyOnLineBinding)ViewDataBinding.<ActivityApplyOnLineBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_apply_on_line, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static ActivityApplyOnLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyOnLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityApplyOnLineBinding)ViewDataBinding.<ActivityApplyOnLineBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_apply_on_line, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ActivityApplyOnLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyOnLineBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout resource.
        return (ActivityApplyOnLineBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.activity_apply_on_line);
    }
}
