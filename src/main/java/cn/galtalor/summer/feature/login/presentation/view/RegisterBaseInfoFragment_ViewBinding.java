/*
 * Connects RegisterBaseInfoFragment to its layout. The constructor looks up each required view
 * once and assigns most of them to the fragment's fields. It also attaches debounced click
 * listeners that send taps on the avatar, the birthday text, the hometown, school and education
 * rows, and the two confirm buttons to the matching fragment methods. Each view that gets a
 * listener is also kept in a private field. unbind must run once after the constructor: it clears
 * the fragment fields and those listeners, and a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterBaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private RegisterBaseInfoFragment target;

    /**
     * Views that received click listeners, kept only so unbind can detach those listeners. The two
     * confirm buttons are held only here, because the fragment has no fields for them.
     */
    private View view7f090280;
    private View view7f0901aa;
    private View view7f090253;
    private View view7f09026c;
    private View view7f09024d;
    private View view7f090118;
    private View view7f090164;

    public RegisterBaseInfoFragment_ViewBinding(final RegisterBaseInfoFragment target, View source) {
        this.target = target;

        View view;
        // Looks up the avatar view once and uses it for both the field and the click listener.
        // findRequiredView throws IllegalStateException with the quoted description if the layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.register_base_info_avatar_iv, "field 'mAvatarIV' and method 'chooseAvatar'");
        target.mAvatarIV = Utils.castView(view, R.id.register_base_info_avatar_iv, "field 'mAvatarIV'", ImageView.class);
        view7f090280 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap calls chooseAvatar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAvatar();
            }
        });
        target.mNicknameET = Utils.findRequiredViewAsType(source, R.id.register_base_info_nickname_et, "field 'mNicknameET'", EditText.class);
        target.mGenderRG = Utils.findRequiredViewAsType(source, R.id.register_base_info_gender_rg, "field 'mGenderRG'", RadioGroup.class);
        target.mLoveRG = Utils.findRequiredViewAsType(source, R.id.register_base_info_love_rg, "field 'mLoveRG'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.register_base_info_birthday_tv, "field 'mBirthdayTV' and method 'chooseBirthday'");
        target.mBirthdayTV = Utils.castView(view, R.id.register_base_info_birthday_tv, "field 'mBirthdayTV'", TextView.class);
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBirthday();
            }
        });
        target.mHometownTV = Utils.findRequiredViewAsType(source, R.id.register_base_info_hometown_tv, "field 'mHometownTV'", TextView.class);
        target.mEducationTV = Utils.findRequiredViewAsType(source, R.id.register_base_info_education_tv, "field 'mEducationTV'", TextView.class);
        // The row layouts are bound as plain View, so no cast is needed. A tap anywhere on the
        // hometown row goes to onHometownRLClicked; the hometown text view was bound separately
        // above.
        view = Utils.findRequiredView(source, R.id.register_base_info_hometown_rl, "field 'hometownRL' and method 'onHometownRLClicked'");
        target.hometownRL = view;
        view7f090253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHometownRLClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_base_info_school_rl, "field 'schoolRL' and method 'onSchoolClicked'");
        target.schoolRL = view;
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSchoolClicked();
            }
        });
        target.schoolTV = Utils.findRequiredViewAsType(source, R.id.register_base_info_school_tv, "field 'schoolTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register_base_info_education_rl, "field 'eduRL' and method 'onEducationRLClicked'");
        target.eduRL = view;
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEducationRLClicked();
            }
        });
        // Both info containers and both confirm buttons are looked up from the same source view,
        // so every one of these ids must exist in the one inflated layout.
        target.rlBaseInfo = Utils.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo'");
        target.llSchoolInfo = Utils.findRequiredView(source, R.id.ll_school_info, "field 'llSchoolInfo'");
        target.mRealNameET = Utils.findRequiredViewAsType(source, R.id.mine_school_realname_et, "field 'mRealNameET'", EditText.class);
        target.mMajorET = Utils.findRequiredViewAsType(source, R.id.mine_school_major_et, "field 'mMajorET'", EditText.class);
        // Only a listener is attached here, because the fragment keeps no reference to this view.
        view = Utils.findRequiredView(source, R.id.register_base_info_confirm_tv, "method 'onConfirmClicked'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_school_info_confirm_tv, "method 'onConfirmSchoolClicked'");
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmSchoolClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterBaseInfoFragment target = this.target;
        // Calling unbind a second time fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the views once the bindings are
        // cleared. Any later use of these fields fails with NullPointerException.
        target.mAvatarIV = null;
        target.mNicknameET = null;
        target.mGenderRG = null;
        target.mLoveRG = null;
        target.mBirthdayTV = null;
        target.mHometownTV = null;
        target.mEducationTV = null;
        target.hometownRL = null;
        target.schoolRL = null;
        target.schoolTV = null;
        target.eduRL = null;
        target.rlBaseInfo = null;
        target.llSchoolInfo = null;
        target.mRealNameET = null;
        target.mMajorET = null;

        // Listeners are removed from the stored views so that a view still held elsewhere can no
        // longer call back into the fragment.
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f090253.setOnClickListener(null);
        view7f090253 = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
    }
}
