/*
 * Binds the five views of a PlusGroupChatTimeAdapter.ItemHolder from its inflated item view and
 * later clears them. The constructor looks up each view by id in source, and the Utils lookups
 * fail if a required view is absent. unbind nulls the same five fields.
 */
package cn.galtalor.summer.third.ease;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PlusGroupChatTimeAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs, and doubles as the marker that binding is still
   * active.
   */
  private PlusGroupChatTimeAdapter.ItemHolder target;

  public PlusGroupChatTimeAdapter$ItemHolder_ViewBinding(PlusGroupChatTimeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.productFL = Utils.findRequiredView(source, R.id.product_fl, "field 'productFL'");
    target.coinNumTV = Utils.findRequiredViewAsType(source, R.id.title_num_tv, "field 'coinNumTV'", TextView.class);
    target.coinUnitTV = Utils.findRequiredViewAsType(source, R.id.title_unit_tv, "field 'coinUnitTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTV'", TextView.class);
    target.promotionTV = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusGroupChatTimeAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productFL = null;
    target.coinNumTV = null;
    target.coinUnitTV = null;
    target.priceTV = null;
    target.promotionTV = null;
  }
}
