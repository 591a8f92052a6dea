/*
 * Connects PayDialogFragment to its inflated layout. The constructor looks up each required view
 * and assigns the fragment's view fields. It also routes clicks on the auto-pay toggle, the three
 * product cards, the retry button and the pay button to the fragment's handler methods. unbind
 * reverses all of this, clearing the fragment's fields and the click listeners, and may be called
 * only once.
 */
package cn.galtalor.summer.feature.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.galtalor.summer.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayDialogFragment target;

  /**
   * Each of these fields keeps one clickable view, so that unbind can remove the listener it was
   * given.
   */
  private View view2131296448;

  private View view2131297934;

  private View view2131297935;

  private View view2131297936;

  private View view2131296880;

  private View view2131297887;

  /**
   * Runs on the UI thread. Each description string names the field or method involved and goes
   * into the error raised if that view is missing from the layout.
   */
  @UiThread
  public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it also receives a listener; castView then checks
    // that it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.auto_pay_tv, "field 'autoPayTV' and method 'onAutoPayClicked'");
    target.autoPayTV = Utils.castView(view, R.id.auto_pay_tv, "field 'autoPayTV'", TextView.class);
    view2131296448 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPayClicked();
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTV'", TextView.class);
    target.rightsBanner = Utils.findRequiredViewAsType(source, R.id.vip_rights_banner, "field 'rightsBanner'", BGABanner.class);
    // Product cards are assigned as plain View, because the fragment only sets their visibility
    // and background.
    view = Utils.findRequiredView(source, R.id.product_1_fl, "field 'product1FL' and method 'onProduct1Clicked'");
    target.product1FL = view;
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProduct1Clicked();
      }
    });
    target.promotion1TV = Utils.findRequiredViewAsType(source, R.id.promotion_1_tv, "field 'promotion1TV'", TextView.class);
    target.duration1TV = Utils.findRequiredViewAsType(source, R.id.duration_1_tv, "field 'duration1TV'", TextView.class);
    target.price1TV = Utils.findRequiredViewAsType(source, R.id.price_1_tv, "field 'price1TV'", TextView.class);
    target.avgPrice1TV = Utils.findRequiredViewAsType(source, R.id.avg_price_1_tv, "field 'avgPrice1TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_2_fl, "field 'product2FL' and method 'onProduct2Clicked'");
    target.product2FL = view;
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProduct2Clicked();
      }
    });
    target.promotion2TV = Utils.findRequiredViewAsType(source, R.id.promotion_2_tv, "field 'promotion2TV'", TextView.class);
    target.duration2TV = Utils.findRequiredViewAsType(source, R.id.duration_2_tv, "field 'duration2TV'", TextView.class);
    target.price2TV = Utils.findRequiredViewAsType(source, R.id.price_2_tv, "field 'price2TV'", TextView.class);
    target.avgPrice2TV = Utils.findRequiredViewAsType(source, R.id.avg_price_2_tv, "field 'avgPrice2TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_3_fl, "field 'product3FL' and method 'onProduct3Clicked'");
    target.product3FL = view;
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProduct3Clicked();
      }
    });
    target.promotion3TV = Utils.findRequiredViewAsType(source, R.id.promotion_3_tv, "field 'promotion3TV'", TextView.class);
    target.duration3TV = Utils.findRequiredViewAsType(source, R.id.duration_3_tv, "field 'duration3TV'", TextView.class);
    target.price3TV = Utils.findRequiredViewAsType(source, R.id.price_3_tv, "field 'price3TV'", TextView.class);
    target.avgPrice3TV = Utils.findRequiredViewAsType(source, R.id.avg_price_3_tv, "field 'avgPrice3TV'", TextView.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPB'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.error_btn_tv, "field 'errorBtnTV' and method 'onErrorBtnClicked'");
    target.errorBtnTV = Utils.castView(view, R.id.error_btn_tv, "field 'errorBtnTV'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorBtnClicked();
      }
    });
    // The pay button has no field in the fragment; only its view is kept here, for removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_btn_tv, "method 'onPay'");
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialogFragment target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment no longer holds views from
    // the old layout.
    target.autoPayTV = null;
    target.tipsTV = null;
    target.rightsBanner = null;
    target.product1FL = null;
    target.promotion1TV = null;
    target.duration1TV = null;
    target.price1TV = null;
    target.avgPrice1TV = null;
    target.product2FL = null;
    target.promotion2TV = null;
    target.duration2TV = null;
    target.price2TV = null;
    target.avgPrice2TV = null;
    target.product3FL = null;
    target.promotion3TV = null;
    target.duration3TV = null;
    target.price3TV = null;
    target.avgPrice3TV = null;
    target.loadingPB = null;
    target.errorBtnTV = null;

    // Each anonymous listener captures the fragment, so removing them keeps the views from holding
    // a reference to it.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
  }
}
