/*
 * Fills the fields of a TopicDetailAdapter.ReplyHolder with the views of an inflated reply row,
 * and later clears them again. The constructor looks up each view by id under source and stores it
 * on the target holder. unbind nulls the same fields. The binding keeps its own reference to the
 * holder, and that reference marks it as live, so unbind may run only once and only after the
 * constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public class TopicDetailAdapter$ReplyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a null value means the bindings were
   * already cleared.
   */
  private TopicDetailAdapter.ReplyHolder target;

  @UiThread
  public TopicDetailAdapter$ReplyHolder_ViewBinding(TopicDetailAdapter.ReplyHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id under source and carries a description of the field for the error
    // message. ButterKnife's Utils throws if the view is absent, or if it has another class in the
    // typed form. A layout missing any of these ids therefore fails while the holder is being
    // built.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.activity_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.activity_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.activity_school_tv, "field 'schoolTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.activity_content_tv, "field 'contentTV'", TextView.class);
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    // The image container, the cover and the audio container are looked up as plain View, so no
    // type check applies to them.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.activity_image_rv, "field 'imageRV'", RecyclerView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.activity_date_tv, "field 'dateTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.activity_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.activity_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.activity_share_tv, "field 'shareTV'", TextView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container,
        "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar,
        "field 'audioPlayerBar'", AudioPlayerBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.ReplyHolder target = this.target;
    // A second call fails here instead of doing nothing. The field is cleared before the holder's
    // views, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.imageRV = null;
    target.dateTV = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.shareTV = null;
    target.gifCover = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
  }
}
