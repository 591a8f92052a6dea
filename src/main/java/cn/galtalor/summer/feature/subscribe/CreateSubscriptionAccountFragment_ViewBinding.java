/*
 * Connects CreateSubscriptionAccountFragment to its layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * onCreateBtnClicked, onBannerFLClicked and onSubmitClicked. The clicked views are also kept here
 * so unbind can detach their listeners. unbind clears every reference it set and may be called
 * only once.
 */
package cn.galtalor.summer.feature.subscribe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateSubscriptionAccountFragment_ViewBinding implements Unbinder {
  private CreateSubscriptionAccountFragment target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View view2131296713;

  private View view2131296483;

  private View view2131298508;

  public CreateSubscriptionAccountFragment_ViewBinding(final CreateSubscriptionAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, and the quoted text names the field in the
    // error.
    target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'onCreateBtnClicked'");
    view2131296713 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the main thread has
    // handled the current one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerFLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSubscriptionAccountFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleET = null;
    target.descET = null;
    target.bannerIV = null;
    target.titleTV = null;
    target.descTV = null;
    target.cover = null;
    target.content = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it through them.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
  }
}
