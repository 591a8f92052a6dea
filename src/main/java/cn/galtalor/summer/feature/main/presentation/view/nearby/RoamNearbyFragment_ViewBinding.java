/*
 * Binds the views of RoamNearbyFragment. The constructor runs once and takes each required view
 * from `source` by id into the fragment's fields. It also wires a debounced click on the switch
 * layout to `onSwitchClicked`. `unbind` runs once after that: it clears those fields and detaches
 * the click listener, so the fragment stops holding views from a layout that is gone.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RoamNearbyFragment_ViewBinding implements Unbinder {
    private RoamNearbyFragment target;

    /**
     * Keeps the switch view that got the click listener, so unbind can remove that listener later.
     */
    private View view2131298221;

    public RoamNearbyFragment_ViewBinding(final RoamNearbyFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if `source` has no view with that id or the view is not of
        // the given class. The quoted text names the field in that error.
        target.schoolSRL = Utils.findRequiredViewAsType(source, R.id.school_srl, "field 'schoolSRL'", SummerSwipeRefreshLayout.class);
        target.schoolRV = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'schoolRV'", RecyclerView.class);
        target.roamedLL = Utils.findRequiredViewAsType(source, R.id.roam_nearby_roamed_ll, "field 'roamedLL'", LinearLayout.class);
        target.roamSRL = Utils.findRequiredViewAsType(source, R.id.roam_nearby_srl, "field 'roamSRL'", SummerSwipeRefreshLayout.class);
        target.roamRV = Utils.findRequiredViewAsType(source, R.id.roam_nearby_roamed_rv, "field 'roamRV'", RecyclerView.class);
        target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.roam_nearby_roamed_switch_ll, "method 'onSwitchClicked'");
        view2131298221 = view;
        // The debouncing listener filters rapid repeated clicks before it forwards one to
        // `doClick`, so a double tap does not toggle the switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RoamNearbyFragment target = this.target;
        // A second call finds `target` already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment drop its references to views of a destroyed
        // layout.
        target.schoolSRL = null;
        target.schoolRV = null;
        target.roamedLL = null;
        target.roamSRL = null;
        target.roamRV = null;
        target.contentTV = null;
        target.titleTV = null;
        target.loadEmptyRL = null;

        // Removing the listener cuts the link from the view back to the captured fragment.
        view2131298221.setOnClickListener(null);
        view2131298221 = null;
    }
}
