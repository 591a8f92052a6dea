/*
 * Fills the twelve view fields of a WallQuestionAdapter.ItemHolder, the comment row, by looking up
 * each one by id in the row's root view, and nulls them again in unbind. No click listeners are
 * set here; the adapter attaches them each time a row is bound.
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
import cn.galtalor.summer.common.view.CommentReferLayout;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class WallQuestionAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private WallQuestionAdapter.ItemHolder target;

  public WallQuestionAdapter$ItemHolder_ViewBinding(WallQuestionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Every id here must exist in the row layout passed as source, or construction throws before
    // the holder's constructor can go on to configure contentTV and imageRV.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.comment_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.comment_item_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.replyTimeTV = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'replyTimeTV'", TextView.class);
    target.thumbNumTV = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTV'", TextView.class);
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    // reportIV is bound as a plain View, so the layout can use any view type for it.
    target.reportIV = Utils.findRequiredView(source, R.id.report_iv, "field 'reportIV'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRV'", RecyclerView.class);
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.referLL = Utils.findRequiredViewAsType(source, R.id.refer_ll, "field 'referLL'", CommentReferLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target and clears it before nulling the fields, so a repeated unbind throws rather
    // than silently doing nothing.
    WallQuestionAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.poster = null;
    target.nicknameTV = null;
    target.contentTV = null;
    target.replyLabel = null;
    target.replyTimeTV = null;
    target.thumbNumTV = null;
    target.deleteTV = null;
    target.reportIV = null;
    target.imageRV = null;
    target.audioPlayerBar = null;
    target.referLL = null;
  }
}
