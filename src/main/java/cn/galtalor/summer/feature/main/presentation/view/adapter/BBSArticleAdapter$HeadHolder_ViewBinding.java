/*
 * Connects the eight views of the article header row to BBSArticleAdapter.HeadHolder, and detaches
 * them on unbind. Each lookup finds a view by id in the inflated header layout and casts it to the
 * field's type. So the body view must be a RichTextView, and the others must be ImageView or
 * TextView. HeadHolder starts this through ButterKnife.bind in its constructor, after which
 * onBindViewHolder fills the fields directly.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.xrichtext.RichTextView;

public class BBSArticleAdapter$HeadHolder_ViewBinding implements Unbinder {
  private BBSArticleAdapter.HeadHolder target;

  public BBSArticleAdapter$HeadHolder_ViewBinding(BBSArticleAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    // Typed as RichTextView so the adapter can call its setContent with the article body.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", RichTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.comment_cnt_tv, "field 'commentCntTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSArticleAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.dateTV = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
  }
}
