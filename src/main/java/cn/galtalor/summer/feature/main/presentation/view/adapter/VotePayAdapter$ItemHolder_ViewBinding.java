/*
 * Binds a payment option holder's container and two text views by id at construction, and clears
 * them on unbind. Unbind throws if called after the target was already cleared.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VotePayAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VotePayAdapter.ItemHolder target;

  public VotePayAdapter$ItemHolder_ViewBinding(VotePayAdapter.ItemHolder target, View source) {
    this.target = target;

    // productFL is checked only for presence; the two text views must also be TextViews.
    target.productFL = Utils.findRequiredView(source, R.id.product_fl, "field 'productFL'");
    target.title_num_tv = Utils.findRequiredViewAsType(source, R.id.title_num_tv, "field 'title_num_tv'", TextView.class);
    target.title_unit_tv = Utils.findRequiredViewAsType(source, R.id.title_unit_tv, "field 'title_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VotePayAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productFL = null;
    target.title_num_tv = null;
    target.title_unit_tv = null;
  }
}
