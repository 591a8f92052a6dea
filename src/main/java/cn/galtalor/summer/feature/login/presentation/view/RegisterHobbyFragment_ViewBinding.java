/*
 * Connects RegisterHobbyFragment to its layout. The constructor looks up the input field, the add
 * button and the list view, assigns them to the fragment, and sends taps on the add and confirm
 * buttons to addHobby and confirm. unbind reverses this once by clearing the fragment's fields and
 * the listeners; a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterHobbyFragment_ViewBinding implements Unbinder {
    private RegisterHobbyFragment target;

    /**
     * Kept only so unbind can remove the listeners. The confirm button has no fragment field, so
     * this is its only reference.
     */
    private View view7f090252;
    private View view7f090145;

    public RegisterHobbyFragment_ViewBinding(final RegisterHobbyFragment target, View source) {
        this.target = target;

        View view;
        target.hobbyET = Utils.findRequiredViewAsType(source, R.id.register_hobby_input_et, "field 'hobbyET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_hobby_add_tv, "field 'addTV' and method 'addHobby'");
        target.addTV = Utils.castView(view, R.id.register_hobby_add_tv, "field 'addTV'", TextView.class);
        view7f090252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addHobby();
            }
        });
        target.hobbyRV = Utils.findRequiredViewAsType(source, R.id.register_hobby_added_rv, "field 'hobbyRV'", RecyclerView.class);
        // If the layout lacks the confirm view, findRequiredView throws with the quoted
        // description, so the layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.register_hobby_confirm_tv, "method 'confirm'");
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterHobbyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hobbyET = null;
        target.addTV = null;
        target.hobbyRV = null;

        view7f090252.setOnClickListener(null);
        view7f090252 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}
