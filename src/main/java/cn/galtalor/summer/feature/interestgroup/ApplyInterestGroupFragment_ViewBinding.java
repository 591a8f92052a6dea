/*
 * Binds the apply form's three text fields from the layout by id and clears them again on unbind.
 * Each lookup fails if its view is missing or is of another type. unbind may run only once, and a
 * second call throws because target is already null.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ApplyInterestGroupFragment_ViewBinding implements Unbinder {
    private ApplyInterestGroupFragment target;

    public ApplyInterestGroupFragment_ViewBinding(ApplyInterestGroupFragment target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descET'", EditText.class);
        target.reasonET = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reasonET'", EditText.class);
    }

    @Override
    public void unbind() {
        ApplyInterestGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameET = null;
        target.descET = null;
        target.reasonET = null;
    }
}
