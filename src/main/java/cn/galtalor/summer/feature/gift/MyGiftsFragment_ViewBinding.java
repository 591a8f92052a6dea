/*
 * Binds MyGiftsFragment's swipe layout, recycler view, empty view and send-gift button from its
 * layout. unbind() nulls them again.
 */
package cn.galtalor.summer.feature.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class MyGiftsFragment_ViewBinding implements Unbinder {
  private MyGiftsFragment target;

  public MyGiftsFragment_ViewBinding(MyGiftsFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // These two are bound as plain Views, so they need no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.tvSendGift = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift'");
  }

  @Override
  public void unbind() {
    MyGiftsFragment target = this.target;
    // Calling unbind a second time throws, so it must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
    target.tvSendGift = null;
  }
}
