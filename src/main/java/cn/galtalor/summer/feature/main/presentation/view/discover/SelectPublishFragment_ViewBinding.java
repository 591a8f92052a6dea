/*
 * Connects SelectPublishFragment to its layout: both check-mark views are stored in the fragment,
 * and the two option rows get debounced click listeners that call onRabbitClicked and
 * onActClicked. unbind clears the fields, detaches the listeners and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectPublishFragment_ViewBinding implements Unbinder {
    private SelectPublishFragment target;

    private View view2131298012;
    private View view2131296335;

    @UiThread
    public SelectPublishFragment_ViewBinding(final SelectPublishFragment target, View source) {
        this.target = target;

        View view;
        // Both check marks are required, since the click handlers toggle them with no null check.
        target.rabbitCheckedIV = Utils.findRequiredView(source, R.id.rabbit_checked_iv, "field 'rabbitCheckedIV'");
        target.actCheckedIV = Utils.findRequiredView(source, R.id.activity_checked_iv, "field 'actCheckedIV'");
        // Option rows are bound for clicks only; their views are kept so unbind can remove the
        // listeners.
        view = Utils.findRequiredView(source, R.id.rabbit_ll, "method 'onRabbitClicked'");
        view2131298012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRabbitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ll, "method 'onActClicked'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPublishFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rabbitCheckedIV = null;
        target.actCheckedIV = null;

        view2131298012.setOnClickListener(null);
        view2131298012 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
