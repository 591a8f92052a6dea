/*
 * Binds the three views of the comment-section title row into RabbitHoleDetailAdapter.TitleHolder
 * and clears them on unbind. The TitleHolder constructor calls ButterKnife.bind and then
 * immediately sets replyLabel's text and the tips layout's visibility, so both must be resolved
 * here. A missing id or a mismatched class throws while the holder is being created.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RabbitHoleDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  private RabbitHoleDetailAdapter.TitleHolder target;

  public RabbitHoleDetailAdapter$TitleHolder_ViewBinding(RabbitHoleDetailAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.replyLabel = Utils.findRequiredViewAsType(source, R.id.reply_label, "field 'replyLabel'", TextView.class);
    target.ll_rabbithole_tips = Utils.findRequiredViewAsType(source, R.id.ll_rabbithole_tips, "field 'll_rabbithole_tips'", LinearLayout.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RabbitHoleDetailAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyLabel = null;
    target.ll_rabbithole_tips = null;
    target.sortTV = null;
  }
}
