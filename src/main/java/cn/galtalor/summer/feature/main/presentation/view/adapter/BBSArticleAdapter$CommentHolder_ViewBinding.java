/*
 * Wires the six views of a comment row into BBSArticleAdapter.CommentHolder, and releases them
 * again. The constructor looks up each view by id in the inflated row and assigns it straight into
 * the holder's package-private fields. unbind clears the same fields. CommentHolder's constructor
 * starts this binding through ButterKnife.bind, so the row layout must contain every id listed
 * here.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BBSArticleAdapter$CommentHolder_ViewBinding implements Unbinder {
  private BBSArticleAdapter.CommentHolder target;

  public BBSArticleAdapter$CommentHolder_ViewBinding(BBSArticleAdapter.CommentHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.comment_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.comment_item_content_tv, "field 'contentTV'", TextView.class);
    target.replyTV = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyTV'", TextView.class);
    target.replyTimeTV = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'replyTimeTV'", TextView.class);
    target.thumbNumTV = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSArticleAdapter.CommentHolder target = this.target;
    // unbind works once per binding, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.contentTV = null;
    target.replyTV = null;
    target.replyTimeTV = null;
    target.thumbNumTV = null;
  }
}
