/*
 * Connects a RabbitHoleDetailAdapter.CommentHolder to the views of one inflated comment row and
 * later detaches them. The constructor looks up each view by id inside the given row and writes it
 * straight into the holder's package-visible fields, so the holder can use them as soon as the
 * lookup returns. unbind reverses this by nulling the same fields. The CommentHolder constructor
 * starts this through ButterKnife.bind before it touches any of its views.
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

public class RabbitHoleDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private RabbitHoleDetailAdapter.CommentHolder target;

  /**
   * Each lookup requires its view to exist in source and, where a class is named, to be of that
   * class. The quoted field name is used only in the error raised when the row layout lacks the id
   * or holds another view type, so a renamed layout id fails here, when the holder is created.
   */
  public RabbitHoleDetailAdapter$CommentHolder_ViewBinding(RabbitHoleDetailAdapter.CommentHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.comment_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.comment_item_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.replyTV = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyTV'", TextView.class);
    target.replyTimeTV = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'replyTimeTV'", TextView.class);
    target.thumbNumTV = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTV'", TextView.class);
    target.posterTV = Utils.findRequiredViewAsType(source, R.id.poster, "field 'posterTV'", TextView.class);
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    // The report icon is bound as a plain View without a type check, so any view with this id is
    // accepted; the adapter only changes its visibility and click listener.
    target.reportIV = Utils.findRequiredView(source, R.id.report_iv, "field 'reportIV'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRV'", RecyclerView.class);
    target.referLL = Utils.findRequiredViewAsType(source, R.id.refer_ll, "field 'referLL'", CommentReferLayout.class);
  }

  /**
   * Clears the holder's view references so the row's views can be released. The stored target is
   * read and nulled first, so a second call fails with the exception below instead of passing
   * silently.
   */
  @Override
  public void unbind() {
    RabbitHoleDetailAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.contentTV = null;
    target.replyTV = null;
    target.replyTimeTV = null;
    target.thumbNumTV = null;
    target.posterTV = null;
    target.deleteTV = null;
    target.reportIV = null;
    target.audioPlayerBar = null;
    target.imageRV = null;
    target.referLL = null;
  }
}
