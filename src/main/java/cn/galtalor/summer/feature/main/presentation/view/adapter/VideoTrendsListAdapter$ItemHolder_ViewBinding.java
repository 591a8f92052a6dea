/*
 * Binds the eight views of a video trend row (avatar, nickname, school, date, image, image
 * container, cover and cover tips) to the matching ItemHolder fields by resource id. unbind sets
 * all eight back to null, so the holder no longer refers to those views. Each lookup is required:
 * the description string names the field that is reported if its view is missing.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VideoTrendsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VideoTrendsListAdapter.ItemHolder target;

  public VideoTrendsListAdapter$ItemHolder_ViewBinding(VideoTrendsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.activity_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.activity_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.activity_school_tv, "field 'schoolTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.activity_date_tv, "field 'dateTV'", TextView.class);
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    // itemIVContainer and gifCover are declared as plain View, so they are fetched without casting
    // to a narrower widget type.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTrendsListAdapter.ItemHolder target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.dateTV = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.gifCover = null;
    target.coverTips = null;
  }
}
