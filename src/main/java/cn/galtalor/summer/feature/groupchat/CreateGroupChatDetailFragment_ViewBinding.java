/*
 * Binds the create/edit detail fragment's views and click handlers from an inflated layout, and
 * releases them again. The constructor writes each looked-up view straight into the fragment's
 * package-visible fields. It keeps its own references to the three clickable views so that
 * unbind() can detach their listeners. unbind() may run only once per binding; a second call
 * throws.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.labelsview.LabelsView;

/**
 * Holds the fragment until unbind() clears it, and that null is how a repeated unbind is detected.
 */
public class CreateGroupChatDetailFragment_ViewBinding implements Unbinder {
  private CreateGroupChatDetailFragment target;

  /**
   * The three views below are kept only so that unbind() can remove their click listeners.
   */
  private View loadingTipsView;

  private View bannerFLView;

  private View submitTVView;

  /**
   * Every lookup is a required one, so the layout must contain each id or construction fails with
   * an IllegalStateException that quotes the given field or method description. Fields are
   * assigned before the listeners are attached, and every click is forwarded to the fragment.
   */
  public CreateGroupChatDetailFragment_ViewBinding(final CreateGroupChatDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.schoolSC = Utils.findRequiredViewAsType(source, R.id.school_limit_sc, "field 'schoolSC'", SwitchCompat.class);
    target.genderSC = Utils.findRequiredViewAsType(source, R.id.gender_limit_sc, "field 'genderSC'", SwitchCompat.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", LabelsView.class);
    target.categoryTitleTV = Utils.findRequiredViewAsType(source, R.id.category_title_tv, "field 'categoryTitleTV'", TextView.class);
    target.categoryFL = Utils.findRequiredView(source, R.id.category, "field 'categoryFL'");
    // This view is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.category_loading_tips_tv, "field 'loadingTips' and method 'onTipsClicked'");
    target.loadingTips = Utils.castView(view, R.id.category_loading_tips_tv, "field 'loadingTips'", TextView.class);
    loadingTipsView = view;
    // Uses ButterKnife's debouncing listener, which suppresses repeated clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClicked();
      }
    });
    target.locationLL = Utils.findRequiredView(source, R.id.location_ll, "field 'locationLL'");
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    // The banner container is only a click target; it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
    bannerFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerFLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
    submitTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupChatDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleET = null;
    target.descET = null;
    target.bannerIV = null;
    target.locationTV = null;
    target.schoolSC = null;
    target.genderSC = null;
    target.categoryView = null;
    target.categoryTitleTV = null;
    target.categoryFL = null;
    target.loadingTips = null;
    target.locationLL = null;
    target.titleTV = null;
    target.descTV = null;

    // Listeners are removed as well as references dropped, so the views no longer hold callbacks
    // into the fragment.
    loadingTipsView.setOnClickListener(null);
    loadingTipsView = null;
    bannerFLView.setOnClickListener(null);
    bannerFLView = null;
    submitTVView.setOnClickListener(null);
    submitTVView = null;
  }
}
