/*
 * Gives typed access to the country-code list screen: a pinned-header list, a fast-locate index
 * view and a position hint text, all fixed at construction. The layout declares no binding
 * variables. The static inflate and bind methods load or attach this one layout resource. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.feature.login.presentation.weight.ListViewFastLocateView;
import cn.galtalor.summer.feature.login.presentation.weight.PinnedHeaderListView;

public abstract class ActivityCountryCodeListBinding extends ViewDataBinding {

    public final ListViewFastLocateView countryFastLocateView;
    public final PinnedHeaderListView lvSelectCountry;
    public final TextView tvTipsPosition;

    /**
     * The subclass passes the three resolved views, ordered as the fields are rather than as they
     * sit in the layout.
     */
    protected ActivityCountryCodeListBinding(Object bindingComponent, View root, int localFieldCount,
            ListViewFastLocateView countryFastLocateView, PinnedHeaderListView lvSelectCountry,
            TextView tvTipsPosition) {
        super(bindingComponent, root, localFieldCount);
        this.countryFastLocateView = countryFastLocateView;
        this.lvSelectCountry = lvSelectCountry;
        this.tvTipsPosition = tvTipsPosition;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only takes its layout
     * params.
     */
    @NonNull
    public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation goes through ViewDataBinding for this layout id, and the result is cast to
        // this type.
        return (ActivityCountryCodeListBinding)ViewDataBinding.<ActivityCountryCodeListBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_country_code_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller attaches the root view itself.
     */
    @NonNull
    public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityCountryCodeListBinding)ViewDataBinding.<ActivityCountryCodeListBinding>inflateInternal(inflater, cn.galtalor.summer.R.layout.activity_country_code_list, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ActivityCountryCodeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCountryCodeListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout resource.
        return (ActivityCountryCodeListBinding)bind(bindingComponent, view, cn.galtalor.summer.R.layout.activity_country_code_list);
    }
}
