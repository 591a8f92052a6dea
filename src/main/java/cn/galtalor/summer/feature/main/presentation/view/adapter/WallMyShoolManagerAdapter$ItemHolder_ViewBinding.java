/*
 * Butter Knife view binding for the manager item holder. The constructor finds nine views in the
 * inflated item by id and assigns them to the holder's package-private fields. unbind clears them
 * again, and a second unbind throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WallMyShoolManagerAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WallMyShoolManagerAdapter.ItemHolder target;

  public WallMyShoolManagerAdapter$ItemHolder_ViewBinding(WallMyShoolManagerAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_suffix = Utils.findRequiredViewAsType(source, R.id.tv_suffix, "field 'tv_suffix'", TextView.class);
    target.iv_vote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'iv_vote'", ImageView.class);
    target.iv_random = Utils.findRequiredViewAsType(source, R.id.iv_random, "field 'iv_random'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_vote_count = Utils.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tv_vote_count'", TextView.class);
    target.ll_vote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'll_vote'", LinearLayout.class);
    target.ll_identity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WallMyShoolManagerAdapter.ItemHolder target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call fails with
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_suffix = null;
    target.iv_vote = null;
    target.iv_random = null;
    target.iv_more = null;
    target.tv_vote_count = null;
    target.ll_vote = null;
    target.ll_identity = null;
  }
}
