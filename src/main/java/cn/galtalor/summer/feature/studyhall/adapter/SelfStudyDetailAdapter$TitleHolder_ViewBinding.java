/*
 * Resolves the five views of the comment header row into TitleHolder fields by resource id, and
 * clears them on unbind. The TitleHolder constructor depends on this running first, since it sets
 * replyLabel's text right after binding. A missing id or a view of the wrong class throws during
 * the lookup.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelfStudyDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SelfStudyDetailAdapter.TitleHolder target;

  public SelfStudyDetailAdapter$TitleHolder_ViewBinding(SelfStudyDetailAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumbLayout'", LinearLayout.class);
    // The comment row's replyTV uses the same id, but each lookup searches only its own inflated
    // row, so the two never collide.
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", TextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfStudyDetailAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.replyLabel = null;
    target.thumbList = null;
    target.collapseBtn = null;
    target.sortTV = null;
  }
}
