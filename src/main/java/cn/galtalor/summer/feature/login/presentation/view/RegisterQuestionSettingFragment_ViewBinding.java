/*
 * Connects the fragment to its inflated layout: it looks up three required views by id, stores
 * them in the fragment's package-visible fields, and routes clicks on the side image and the
 * continue button to onCheatIVClicked and onContinueClicked. unbind reverses this once, clearing
 * the fields and listeners; a second call throws.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterQuestionSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RegisterQuestionSettingFragment target;

    /**
     * Kept so unbind can still remove the click listeners after the fragment's fields are cleared.
     */
    private View cheatIVView;
    private View continueTVView;

    public RegisterQuestionSettingFragment_ViewBinding(final RegisterQuestionSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from source, so a
        // layout missing any of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.paper_cheat_iv, "field 'cheatIV' and method 'onCheatIVClicked'");
        target.cheatIV = Utils.castView(view, R.id.paper_cheat_iv, "field 'cheatIV'", ImageView.class);
        cheatIVView = view;
        // DebouncingOnClickListener drops clicks that arrive before the next frame, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheatIVClicked();
            }
        });
        target.mQuestionRV = Utils.findRequiredViewAsType(source, R.id.register_question_setting_rv, "field 'mQuestionRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.register_question_setting_continue_tv, "field 'continueTV' and method 'onContinueClicked'");
        target.continueTV = Utils.castView(view, R.id.register_question_setting_continue_tv, "field 'continueTV'", TextView.class);
        continueTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterQuestionSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cheatIV = null;
        target.mQuestionRV = null;
        target.continueTV = null;

        cheatIVView.setOnClickListener(null);
        cheatIVView = null;
        continueTVView.setOnClickListener(null);
        continueTVView = null;
    }
}
