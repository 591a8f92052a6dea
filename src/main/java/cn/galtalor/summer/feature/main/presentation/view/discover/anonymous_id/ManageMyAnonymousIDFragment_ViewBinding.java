/*
 * Looks up ManageMyAnonymousIDFragment's recycler view and suffix-details view in the inflated
 * layout and assigns them to its fields, so they are ready before initView uses them. unbind nulls
 * both fields and the stored target, and calling it a second time throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget.ShowSuffixDetailsView;

public class ManageMyAnonymousIDFragment_ViewBinding implements Unbinder {
    private ManageMyAnonymousIDFragment target;

    public ManageMyAnonymousIDFragment_ViewBinding(ManageMyAnonymousIDFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.v_suffix_details = Utils.findRequiredViewAsType(source, R.id.v_suffix_details, "field 'v_suffix_details'", ShowSuffixDetailsView.class);
    }

    @Override
    public void unbind() {
        ManageMyAnonymousIDFragment target = this.target;
        // The target is cleared before the fields, so any later unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.v_suffix_details = null;
    }
}
