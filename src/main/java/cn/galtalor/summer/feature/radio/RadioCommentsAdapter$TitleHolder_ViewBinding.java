/*
 * Generated Butter Knife binding that fills the five view fields of a
 * RadioCommentsAdapter.TitleHolder from the comment-list header layout, and clears them in
 * unbind(), which may run once only.
 */
package cn.galtalor.summer.feature.radio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadioCommentsAdapter$TitleHolder_ViewBinding implements Unbinder {
  private RadioCommentsAdapter.TitleHolder target;

  public RadioCommentsAdapter$TitleHolder_ViewBinding(RadioCommentsAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class in the header layout throws here, at the moment the
    // title holder is constructed.
    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumbLayout'", LinearLayout.class);
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", TextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioCommentsAdapter.TitleHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.replyLabel = null;
    target.thumbList = null;
    target.collapseBtn = null;
    target.sortTV = null;
  }
}
