/*
 * Connects the dormitory dialog to its inflated layout. The constructor finds the two inputs, the
 * member title and the member list, and assigns them into the fragment's fields. It also attaches
 * debounced click listeners that call onConfirm and onCancel. unbind reverses this by clearing
 * those fields and listeners, and a second call throws IllegalStateException because target is
 * already null.
 */
package cn.galtalor.summer.feature.dormitory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateDormitoryDialogFragment_ViewBinding implements Unbinder {
    private CreateDormitoryDialogFragment target;

    /**
     * Hold the confirm and cancel views so unbind can detach their click listeners.
     */
    private View view2131296672;
    private View view2131296582;

    @UiThread
    public CreateDormitoryDialogFragment_ViewBinding(final CreateDormitoryDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or of the wrong type; the description string names
        // the field or method in that failure.
        target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
        target.sloganET = Utils.findRequiredViewAsType(source, R.id.slogan_et, "field 'sloganET'", EditText.class);
        target.memberTitleTV = Utils.findRequiredViewAsType(source, R.id.member_title_tv, "field 'memberTitleTV'", TextView.class);
        target.memberList = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'memberList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
        view2131296672 = view;
        // The debouncing listener drops a click that comes while an earlier one is still being
        // handled, so a quick double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateDormitoryDialogFragment target = this.target;
        // Guards against clearing twice; target is nulled right after so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameET = null;
        target.sloganET = null;
        target.memberTitleTV = null;
        target.memberList = null;

        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
    }
}
