/*
 * Binds the title row of BBSArticleAdapter's comment section: the voter thumbnail area, its grid
 * RecyclerView, the collapse button and the section label. TitleHolder reads replyLabel right
 * after binding to set its text. onBindViewHolder hands thumbList, collapseBtn and thumbLayout to
 * the shared VotersAdapter.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BBSArticleAdapter$TitleHolder_ViewBinding implements Unbinder {
  private BBSArticleAdapter.TitleHolder target;

  public BBSArticleAdapter$TitleHolder_ViewBinding(BBSArticleAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumbLayout'", LinearLayout.class);
    // CommentHolder's replyTV uses the same id, but here it is looked up inside the title row's
    // own layout.
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSArticleAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.replyLabel = null;
    target.thumbList = null;
    target.collapseBtn = null;
  }
}
