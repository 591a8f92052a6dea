/*
 * Wires OthersSettingSubRoamFragment to its layout. It fills notRoamTV, roam3MonthCheckedIV and
 * roamDescTV with required, type-checked views. It attaches debounced click listeners that call
 * onNotRoamClicked for the not-roam row and onRoam3MonthClicked for the three-month row. unbind
 * nulls the fragment's fields and the listeners, and throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OthersSettingSubRoamFragment_ViewBinding implements Unbinder {
    private OthersSettingSubRoamFragment target;

    private View view2131297745;
    private View view2131298214;

    public OthersSettingSubRoamFragment_ViewBinding(final OthersSettingSubRoamFragment target, View source) {
        this.target = target;

        View view;
        // not_roam_tv is both a field and a click target, so one lookup feeds castView and the
        // listener.
        view = Utils.findRequiredView(source, R.id.not_roam_tv, "field 'notRoamTV' and method 'onNotRoamClicked'");
        target.notRoamTV = Utils.castView(view, R.id.not_roam_tv, "field 'notRoamTV'", TextView.class);
        view2131297745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotRoamClicked();
            }
        });
        // These two views are only displayed, not clicked; the clickable three-month row is the
        // separate roam_3_month_ll.
        target.roam3MonthCheckedIV = Utils.findRequiredViewAsType(source, R.id.roam_3_month_checked_iv, "field 'roam3MonthCheckedIV'", ImageView.class);
        target.roamDescTV = Utils.findRequiredViewAsType(source, R.id.roam_desc_tv, "field 'roamDescTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.roam_3_month_ll, "method 'onRoam3MonthClicked'");
        view2131298214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoam3MonthClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be nulled after this.target is cleared.
        OthersSettingSubRoamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // refreshFilters must not run after this point, because it dereferences these fields.
        target.notRoamTV = null;
        target.roam3MonthCheckedIV = null;
        target.roamDescTV = null;

        view2131297745.setOnClickListener(null);
        view2131297745 = null;
        view2131298214.setOnClickListener(null);
        view2131298214 = null;
    }
}
