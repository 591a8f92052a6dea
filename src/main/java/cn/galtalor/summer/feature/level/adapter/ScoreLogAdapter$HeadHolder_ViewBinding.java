/*
 * Wires a HeadHolder's three TextView fields to views found by resource id inside its header
 * layout, and clears them again on unbind.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ScoreLogAdapter$HeadHolder_ViewBinding implements Unbinder {
  private ScoreLogAdapter.HeadHolder target;

  @UiThread
  public ScoreLogAdapter$HeadHolder_ViewBinding(ScoreLogAdapter.HeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so the
    // header layout must contain all three ids with that type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.coinsNumTV = Utils.findRequiredViewAsType(source, R.id.coins_num_tv, "field 'coinsNumTV'", TextView.class);
    target.payBtnTV = Utils.findRequiredViewAsType(source, R.id.pay_btn_tv, "field 'payBtnTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreLogAdapter.HeadHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.coinsNumTV = null;
    target.payBtnTV = null;
  }
}
