/*
 * Binds the nine views of a gift-detail row holder to their layout ids, and clears them again. The
 * constructor looks up each view under the given source view and stores it in the holder's fields.
 * unbind nulls those fields and drops the holder reference. It can succeed once per instance; a
 * second call throws IllegalStateException because the target is already null.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GiftDetailListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GiftDetailListAdapter.ItemHolder target;

  @UiThread
  public GiftDetailListAdapter$ItemHolder_ViewBinding(GiftDetailListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not the
    // requested type, so the row layout must contain all nine ids.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.sendPrefixTV = Utils.findRequiredViewAsType(source, R.id.send_prefix_tv, "field 'sendPrefixTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.recvPrefixTV = Utils.findRequiredViewAsType(source, R.id.recv_prefix_tv, "field 'recvPrefixTV'", TextView.class);
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointTV'", TextView.class);
    target.sendGiftTV = Utils.findRequiredViewAsType(source, R.id.send_gift_tv, "field 'sendGiftTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.greetingsTV = Utils.findRequiredViewAsType(source, R.id.greetings_tv, "field 'greetingsTV'", TextView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GiftDetailListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.avatarIV = null;
    target.sendPrefixTV = null;
    target.nameTV = null;
    target.recvPrefixTV = null;
    target.pointTV = null;
    target.sendGiftTV = null;
    target.dateTV = null;
    target.greetingsTV = null;
    target.moreTV = null;
  }
}
