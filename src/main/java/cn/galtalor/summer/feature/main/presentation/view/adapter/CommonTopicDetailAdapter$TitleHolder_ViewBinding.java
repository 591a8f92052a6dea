/*
 * Binds the five views of the comment-section title row into CommonTopicDetailAdapter.TitleHolder:
 * the voters area, the label, the voter grid, the collapse button and the sort label. Each lookup
 * throws if its id is missing, and a single unbind nulls the fields again.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CommonTopicDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets this to null, so an unbind after that throws.
   */
  private CommonTopicDetailAdapter.TitleHolder target;

  public CommonTopicDetailAdapter$TitleHolder_ViewBinding(CommonTopicDetailAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // TitleHolder's constructor sets replyLabel's text right after binding, so these lookups must
    // all succeed before the holder is usable.
    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumbLayout'", LinearLayout.class);
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", TextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTopicDetailAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.replyLabel = null;
    target.thumbList = null;
    target.collapseBtn = null;
    target.sortTV = null;
  }
}
