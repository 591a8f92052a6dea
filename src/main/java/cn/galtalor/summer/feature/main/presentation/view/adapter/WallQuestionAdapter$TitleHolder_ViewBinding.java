/*
 * Binds the nine view fields of a WallQuestionAdapter.TitleHolder, the row above the comments that
 * holds the reply tabs, the voter grid and the sort label, and nulls them in unbind. It sets no
 * listeners; the holder's constructor and the adapter's bind configure these views after this
 * runs.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallQuestionAdapter$TitleHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private WallQuestionAdapter.TitleHolder target;

  public WallQuestionAdapter$TitleHolder_ViewBinding(WallQuestionAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // TitleHolder's constructor sets the tab labels and indicator visibility right after this
    // binding, so every id must exist in the title row layout or construction throws first.
    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumbLayout'", LinearLayout.class);
    target.ll_anonymous_tips = Utils.findRequiredViewAsType(source, R.id.ll_anonymous_tips, "field 'll_anonymous_tips'", LinearLayout.class);
    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    // The two tab indicators are plain Views; only their visibility is toggled.
    target.replyLabelIndicator = Utils.findRequiredView(source, R.id.reply_label_indicator, "field 'replyLabelIndicator'");
    target.replyMeLabel = Utils.findRequiredViewAsType(source, R.id.reply_me_label, "field 'replyMeLabel'", TextView.class);
    target.replyMeLabelIndicator = Utils.findRequiredView(source, R.id.reply_me_label_indicator, "field 'replyMeLabelIndicator'");
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", TextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target before the fields so a repeated call is caught by the null check.
    WallQuestionAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.ll_anonymous_tips = null;
    target.replyLabel = null;
    target.replyLabelIndicator = null;
    target.replyMeLabel = null;
    target.replyMeLabelIndicator = null;
    target.thumbList = null;
    target.collapseBtn = null;
    target.sortTV = null;
  }
}
