/*
 * Binds RegisterNearbyActFragment to its layout. The constructor assigns the EditText and
 * ImageView fields and attaches debounced click listeners that call onBannerFLClicked and
 * onSubmitClicked. unbind reverses all of it. Each lookup is required, so a missing or wrongly
 * typed view fails at bind time with the quoted field or method name.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterNearbyActFragment_ViewBinding implements Unbinder {
  private RegisterNearbyActFragment target;

  /**
   * Kept, along with submitTvView, so unbind can remove the listeners it attached.
   */
  private View bannerFlView;

  private View submitTvView;

  public RegisterNearbyActFragment_ViewBinding(final RegisterNearbyActFragment target,
      View source) {
    this.target = target;

    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
    bannerFlView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which guards against double uploads or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBannerFLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNearbyActFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descET = null;
    target.bannerIV = null;

    bannerFlView.setOnClickListener(null);
    bannerFlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
