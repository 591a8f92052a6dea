/*
 * Butter Knife view binding for the ranking item holder. The constructor looks up the five views
 * by id and assigns them to the holder, throwing if any is missing or of the wrong class. unbind
 * nulls them, and a repeated unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WallMyShoolRankingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WallMyShoolRankingAdapter.ItemHolder target;

  public WallMyShoolRankingAdapter$ItemHolder_ViewBinding(WallMyShoolRankingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.iv_my_school_avatar = Utils.findRequiredViewAsType(source, R.id.iv_my_school_avatar, "field 'iv_my_school_avatar'", CircleImageView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_my_school_name = Utils.findRequiredViewAsType(source, R.id.tv_my_school_name, "field 'tv_my_school_name'", TextView.class);
    // The layout id tv_count is bound to the camel-case field tvCount.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.iv_up_or_down = Utils.findRequiredViewAsType(source, R.id.iv_up_or_down, "field 'iv_up_or_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    WallMyShoolRankingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_my_school_avatar = null;
    target.tv_rank = null;
    target.tv_my_school_name = null;
    target.tvCount = null;
    target.iv_up_or_down = null;
  }
}
