/*
 * Connects a HeadHolder's coin-count text and pay button to views found by id in the holder's
 * view, routes pay-button clicks to onPayClicked, and undoes both in unbind. The constructor must
 * run before the holder reads its fields, and unbind may run only once.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MySummerCoinsRecordAdapter$HeadHolder_ViewBinding implements Unbinder {
  private MySummerCoinsRecordAdapter.HeadHolder target;

  private View payBtnView;

  @UiThread
  public MySummerCoinsRecordAdapter$HeadHolder_ViewBinding(final MySummerCoinsRecordAdapter.HeadHolder target,
      View source) {
    this.target = target;

    View view;
    target.coinsNumTV = Utils.findRequiredViewAsType(source, R.id.coins_num_tv, "field 'coinsNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn_tv, "field 'payBtnTV' and method 'onPayClicked'");
    target.payBtnTV = Utils.castView(view, R.id.pay_btn_tv, "field 'payBtnTV'", TextView.class);
    payBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onPayClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySummerCoinsRecordAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsNumTV = null;
    target.payBtnTV = null;

    // Removing the listener releases the anonymous listener's hold on target.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
