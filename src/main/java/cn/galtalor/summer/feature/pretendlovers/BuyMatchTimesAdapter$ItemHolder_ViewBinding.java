/*
 * ButterKnife binding for BuyMatchTimesAdapter.ItemHolder. The constructor looks up five views in
 * the item layout by id and assigns them to the holder's package-private fields, throwing if any
 * required view is missing or has the wrong type. unbind nulls those fields and can run only once,
 * because target is cleared on the first call.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BuyMatchTimesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BuyMatchTimesAdapter.ItemHolder target;

  public BuyMatchTimesAdapter$ItemHolder_ViewBinding(BuyMatchTimesAdapter.ItemHolder target, View source) {
    this.target = target;

    target.productFL = Utils.findRequiredView(source, R.id.product_fl, "field 'productFL'");
    target.coinNumTV = Utils.findRequiredViewAsType(source, R.id.title_num_tv, "field 'coinNumTV'", TextView.class);
    target.coinUnitTV = Utils.findRequiredViewAsType(source, R.id.title_unit_tv, "field 'coinUnitTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTV'", TextView.class);
    target.promotionTV = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMatchTimesAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productFL = null;
    target.coinNumTV = null;
    target.coinUnitTV = null;
    target.priceTV = null;
    target.promotionTV = null;
  }
}
