/*
 * Binds the six widget fields of an AnonymousIDStoreAdapter.StoreItemHolder by looking up each
 * view id in the row's root view and casting it to the expected widget type. The constructor runs
 * once per holder, receiving the row's inflated view. unbind then nulls every field again. Only
 * one unbind is allowed: it clears the target first, so a second call fails the null check and
 * throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnonymousIDStoreAdapter$StoreItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; a null value here marks the bindings as already cleared.
   */
  private AnonymousIDStoreAdapter.StoreItemHolder target;

  @UiThread
  public AnonymousIDStoreAdapter$StoreItemHolder_ViewBinding(AnonymousIDStoreAdapter.StoreItemHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws, quoting the field description, when the id is absent
    // from the row layout, so a layout edit that drops one of these ids fails here.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.iv_owned = Utils.findRequiredViewAsType(source, R.id.iv_owned, "field 'iv_owned'", ImageView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_summer_coins = Utils.findRequiredViewAsType(source, R.id.tv_summer_coins, "field 'tv_summer_coins'", TextView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnonymousIDStoreAdapter.StoreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind reach the exception
    // above rather than silently succeed.
    this.target = null;

    target.iv_avatar = null;
    target.iv_owned = null;
    target.tv_sales = null;
    target.tv_name = null;
    target.tv_summer_coins = null;
    target.fl_container = null;
  }
}
