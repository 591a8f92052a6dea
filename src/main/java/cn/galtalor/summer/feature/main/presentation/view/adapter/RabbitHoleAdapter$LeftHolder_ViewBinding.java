/*
 * Wires each child view of a LeftHolder row to the holder's fields, and clears those fields again
 * on unbind. The constructor looks up all eighteen fields by layout id inside source, so the row
 * layout must contain every id with a view of the listed type. The object keeps its holder in
 * target, and unbind may run only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.SingleImageWrapView;
import cn.galtalor.summer.feature.outlink.LinkBar;

public class RabbitHoleAdapter$LeftHolder_ViewBinding implements Unbinder {
  private RabbitHoleAdapter.LeftHolder target;

  /**
   * Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field when an
   * id is absent from source or its view has another class. A single missing view therefore fails
   * the whole binding instead of leaving one field null.
   */
  public RabbitHoleAdapter$LeftHolder_ViewBinding(RabbitHoleAdapter.LeftHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.secret_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.secret_name_tv, "field 'nameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.secret_school_tv, "field 'schoolTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.secret_content_tv, "field 'contentTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.secret_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.secret_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.secret_image_iv, "field 'imageIV'", ImageView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.secret_image_rv, "field 'imageRV'", RecyclerView.class);
    target.single_iv = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'single_iv'", SingleImageWrapView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    // itemIVContainer, gifCover, audioPlayerContainer and bottomSplit use findRequiredView, which
    // checks only that the view is present, so any View subclass is accepted for them.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.image_iv_container, "field 'itemIVContainer'");
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
  }

  @Override
  public void unbind() {
    RabbitHoleAdapter.LeftHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes the check above fail on any later
    // call.
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.imageIV = null;
    target.imageRV = null;
    target.single_iv = null;
    target.shareTV = null;
    target.itemIVContainer = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.locationTV = null;
    target.bottomSplit = null;
    target.linkBar = null;
  }
}
