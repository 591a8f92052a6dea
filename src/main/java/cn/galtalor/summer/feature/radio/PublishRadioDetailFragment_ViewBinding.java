/*
 * Binds PublishRadioDetailFragment's layout to the fragment using Butter Knife's helpers. The
 * constructor looks up each required view by id, assigns it to the fragment's package-private
 * fields and wires three clickable views (tips, banner, submit) to the fragment's handlers through
 * debouncing listeners. unbind reverses this: it clears the fields and listeners and may run only
 * once.
 */
package cn.galtalor.summer.feature.radio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.labelsview.LabelsView;

public class PublishRadioDetailFragment_ViewBinding implements Unbinder {
    private PublishRadioDetailFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View loadingTipsView;
    private View bannerFLView;
    private View submitTvView;

    public PublishRadioDetailFragment_ViewBinding(final PublishRadioDetailFragment target, View source) {
        this.target = target;

        View view;
        // The "Required" lookups fail with a message naming the field if the id is missing from
        // the layout.
        target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
        target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", LabelsView.class);
        target.categoryTitleTV = Utils.findRequiredViewAsType(source, R.id.category_title_tv, "field 'categoryTitleTV'", TextView.class);
        target.categoryFL = Utils.findRequiredView(source, R.id.category, "field 'categoryFL'");
        // The tips view is both a field and a click target, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.category_loading_tips_tv, "field 'loadingTips' and method 'onTipsClicked'");
        target.loadingTips = Utils.castView(view, R.id.category_loading_tips_tv, "field 'loadingTips'", TextView.class);
        loadingTipsView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers a
        // single retry, cover pick or submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTipsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
        bannerFLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBannerFLClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublishRadioDetailFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleET = null;
        target.descET = null;
        target.bannerIV = null;
        target.categoryView = null;
        target.categoryTitleTV = null;
        target.categoryFL = null;
        target.loadingTips = null;

        // Listeners are removed so the views no longer reference the fragment.
        loadingTipsView.setOnClickListener(null);
        loadingTipsView = null;
        bannerFLView.setOnClickListener(null);
        bannerFLView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
