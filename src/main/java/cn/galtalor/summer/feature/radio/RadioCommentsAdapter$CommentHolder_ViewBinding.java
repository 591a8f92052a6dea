/*
 * Generated Butter Knife binding that fills the view fields of a
 * RadioCommentsAdapter.CommentHolder from its inflated comment row and clears them again. The
 * constructor does every lookup at once, and unbind() releases the holder. CommentHolder's
 * constructor runs this binding before touching any of those fields.
 */
package cn.galtalor.summer.feature.radio;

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

public class RadioCommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() sets it to null; that null is how a second unbind is
   * detected.
   */
  private RadioCommentsAdapter.CommentHolder target;

  public RadioCommentsAdapter$CommentHolder_ViewBinding(RadioCommentsAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from the row layout or the view
    // has another class, so a layout change that drops or retypes one of these views fails as soon
    // as a holder is created.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.comment_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.comment_item_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    // reply_label is also the id that TitleHolder binds, which works because each holder searches
    // only its own inflated layout.
    target.replyTV = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyTV'", TextView.class);
    target.replyTimeTV = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'replyTimeTV'", TextView.class);
    target.thumbNumTV = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTV'", TextView.class);
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    // findRequiredView is untyped, so reportIV stays a plain View and the adapter only toggles its
    // visibility and click listener.
    target.reportIV = Utils.findRequiredView(source, R.id.report_iv, "field 'reportIV'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRV'", RecyclerView.class);
    target.referLL = Utils.findRequiredViewAsType(source, R.id.refer_ll, "field 'referLL'", CommentReferLayout.class);
  }

  @Override
  public void unbind() {
    RadioCommentsAdapter.CommentHolder target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.contentTV = null;
    target.replyTV = null;
    target.replyTimeTV = null;
    target.thumbNumTV = null;
    target.deleteTV = null;
    target.reportIV = null;
    target.audioPlayerBar = null;
    target.imageRV = null;
    target.referLL = null;
  }
}
