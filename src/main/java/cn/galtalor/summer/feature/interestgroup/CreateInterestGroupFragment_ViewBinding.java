/*
 * Attaches the fragment's three EditText fields to the views with ids name, desc and reason under
 * the given root view, and detaches them on unbind. Utils.findRequiredViewAsType fails at bind
 * time if a view is missing or of another type, naming the field in its message. unbind nulls
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateInterestGroupFragment_ViewBinding implements Unbinder {
    private CreateInterestGroupFragment target;

    @UiThread
    public CreateInterestGroupFragment_ViewBinding(CreateInterestGroupFragment target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descET'", EditText.class);
        target.reasonET = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reasonET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateInterestGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameET = null;
        target.descET = null;
        target.reasonET = null;
    }
}
