/*
 * Binds the item views of one BuySummerCoinAdapter.ItemHolder from its inflated row and later
 * releases them. The constructor fills the holder's five view fields from the row by id, and
 * unbind clears them again; unbind may run only once per binding.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BuySummerCoinAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BuySummerCoinAdapter.ItemHolder target;

  public BuySummerCoinAdapter$ItemHolder_ViewBinding(BuySummerCoinAdapter.ItemHolder target,
      View source) {
    // Kept so unbind can reach the same holder; it becomes null after unbind, which marks the
    // binding as spent.
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row layout, so
    // the holder never receives a null view.
    target.productFL = Utils.findRequiredView(source, R.id.product_fl, "field 'productFL'");
    target.coinNumTV = Utils.findRequiredViewAsType(source, R.id.title_num_tv, "field 'coinNumTV'", TextView.class);
    target.coinUnitTV = Utils.findRequiredViewAsType(source, R.id.title_unit_tv, "field 'coinUnitTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTV'", TextView.class);
    target.promotionTV = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BuySummerCoinAdapter.ItemHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productFL = null;
    target.coinNumTV = null;
    target.coinUnitTV = null;
    target.priceTV = null;
    target.promotionTV = null;
  }
}
