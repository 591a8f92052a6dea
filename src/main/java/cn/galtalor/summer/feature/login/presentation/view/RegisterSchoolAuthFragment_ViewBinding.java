/*
 * Binds RegisterSchoolAuthFragment's views using ButterKnife's Unbinder and internal helpers. The
 * constructor looks up each required view by id in the source view, stores it in the fragment's
 * package-visible fields, and wires four clickable views to the fragment's click methods through
 * debouncing listeners. Those four views are kept here so that unbind can detach their listeners.
 * unbind then nulls the fragment's fields, and any later call to it fails.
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

import com.youth.banner.Banner;

public class RegisterSchoolAuthFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, which is how a repeated unbind is detected.
     */
    private RegisterSchoolAuthFragment target;

    private View certLaterView;
    private View continueView;
    private View skipView;
    private View problemView;

    public RegisterSchoolAuthFragment_ViewBinding(final RegisterSchoolAuthFragment target, View source) {
        this.target = target;

        // A reusable local for views that need both a field assignment and a click listener.
        View view;
        target.certificateRV = Utils.findRequiredViewAsType(source, R.id.register_auth_certificate_rv, "field 'certificateRV'", RecyclerView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.register_auth_warning_tv, "field 'mTips'", TextView.class);
        target.normalLL = Utils.findRequiredView(source, R.id.normal_ll, "field 'normalLL'");
        target.uploadPicTipsTV = Utils.findRequiredViewAsType(source, R.id.upload_pic_tips_tv, "field 'uploadPicTipsTV'", TextView.class);
        target.uploadPicSubTipsTV = Utils.findRequiredViewAsType(source, R.id.upload_pic_sub_tips_tv, "field 'uploadPicSubTipsTV'", TextView.class);
        target.registerAwardsFL = Utils.findRequiredView(source, R.id.register_awards_tips_fl, "field 'registerAwardsFL'");
        target.backgroundIV = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'backgroundIV'", ImageView.class);
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.cert_later_tv, "field 'certLaterTV' and method 'onCertLaterClicked'");
        target.certLaterTV = Utils.castView(view, R.id.cert_later_tv, "field 'certLaterTV'", TextView.class);
        certLaterView = view;
        // The debouncing listener keeps rapid repeat taps from running the handler several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCertLaterClicked();
            }
        });
        target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottomBanner'", Banner.class);
        // The continue, skip and problem views are only given listeners; the fragment has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onContinueClicked'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_tv, "method 'onSkipClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cer_with_problem, "method 'onProblemClicked'");
        problemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProblemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSchoolAuthFragment target = this.target;
        // Guards against a second unbind, since the fields below have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.certificateRV = null;
        target.mTips = null;
        target.normalLL = null;
        target.uploadPicTipsTV = null;
        target.uploadPicSubTipsTV = null;
        target.registerAwardsFL = null;
        target.backgroundIV = null;
        target.certLaterTV = null;
        target.bottomBanner = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the fragment.
        certLaterView.setOnClickListener(null);
        certLaterView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        problemView.setOnClickListener(null);
        problemView = null;
    }
}
