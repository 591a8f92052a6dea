/*
 * Attaches the header holder of RabbitHoleDetailAdapter to the views of its inflated detail layout
 * and releases them again. The constructor resolves every id inside the given row and assigns it
 * to the matching holder field, checking the view class where one is named. unbind nulls the same
 * fields. HeadHolder's constructor runs this through ButterKnife.bind before it configures
 * contentTV and schoolTV, so those fields must be filled here first.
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
import cn.galtalor.summer.feature.outlink.LinkBar;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class RabbitHoleDetailAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private RabbitHoleDetailAdapter.HeadHolder target;

  /**
   * Every lookup is required: a missing id or a view of another class makes this throw with the
   * quoted field name. The header layout must therefore contain all of these ids.
   */
  public RabbitHoleDetailAdapter$HeadHolder_ViewBinding(RabbitHoleDetailAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.secret_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.secret_name_tv, "field 'nameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.secret_school_tv, "field 'schoolTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.secret_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.secret_date_tv, "field 'dateTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.secret_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.secret_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.secret_image_iv, "field 'imageIV'", ImageView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.secret_image_rv, "field 'imageRV'", RecyclerView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    // itemIVContainer and gifCover are bound as plain Views, so only their presence is checked.
    // The adapter changes the container's visibility and passes the cover to the thumbnail loader.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.image_iv_container, "field 'itemIVContainer'");
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
  }

  /**
   * Drops the header's view references. The target is read, checked and cleared before the fields,
   * so only the first call succeeds and any later call throws.
   */
  @Override
  public void unbind() {
    RabbitHoleDetailAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.dateTV = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.imageIV = null;
    target.imageRV = null;
    target.shareTV = null;
    target.itemIVContainer = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.locationTV = null;
    target.rootView = null;
    target.linkBar = null;
  }
}
