/*
 * Connects LuckyFragmentV2 to its layout: the constructor looks up each required view in the given
 * root and stores it in the fragment's package-visible fields. It also attaches debouncing click
 * listeners that call the fragment's four click methods. unbind reverses this by nulling those
 * fields and removing the listeners, and a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import pl.droidsonroids.gif.GifImageView;

public class LuckyFragmentV2_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; it doubles as the flag that detects a repeated unbind.
     */
    private LuckyFragmentV2 target;

    /**
     * These keep the clickable views so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View view2131297482;
    private View view2131297230;
    private View view2131297231;
    private View view2131297232;

    public LuckyFragmentV2_ViewBinding(final LuckyFragmentV2 target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has the wrong type, and the quoted
        // text names the field in that failure.
        target.iv_ufo = Utils.findRequiredViewAsType(source, R.id.iv_ufo, "field 'iv_ufo'", GifImageView.class);
        target.rl_choose_one = Utils.findRequiredViewAsType(source, R.id.rl_choose_one, "field 'rl_choose_one'", RelativeLayout.class);
        target.rl_match_user = Utils.findRequiredViewAsType(source, R.id.rl_match_user, "field 'rl_match_user'", RelativeLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_match_user_avatar, "field 'avatar'", ImageView.class);
        target.ageTV = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTV'", TextView.class);
        target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
        // luck_btn is both a field and a click target, so it is found once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.luck_btn, "field 'luck_btn' and method 'onLuckyAreaClicked'");
        target.luck_btn = Utils.castView(view, R.id.luck_btn, "field 'luck_btn'", TextView.class);
        view2131297482 = view;
        // A DebouncingOnClickListener filters closely repeated clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLuckyAreaClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_1, "method 'onChoose1Clicked'");
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoose1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_2, "method 'onChoose2Clicked'");
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoose2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_3, "method 'onChoose3Clicked'");
        view2131297232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoose3Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        LuckyFragmentV2 target = this.target;
        // target is nulled before the fields are cleared, so any later unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ufo = null;
        target.rl_choose_one = null;
        target.rl_match_user = null;
        target.avatar = null;
        target.ageTV = null;
        target.schoolTV = null;
        target.luck_btn = null;

        view2131297482.setOnClickListener(null);
        view2131297482 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131297232.setOnClickListener(null);
        view2131297232 = null;
    }
}
