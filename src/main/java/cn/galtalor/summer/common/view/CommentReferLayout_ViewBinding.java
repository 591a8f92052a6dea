/*
 * Binds the four view fields of CommentReferLayout by id and clears them again on unbind. The
 * single-argument constructor searches the layout itself. Each lookup fails with an error naming
 * the field when the id is missing or has the wrong type.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class CommentReferLayout_ViewBinding implements Unbinder {
  private CommentReferLayout target;

  @UiThread
  public CommentReferLayout_ViewBinding(CommentReferLayout target) {
    this(target, target);
  }

  @UiThread
  public CommentReferLayout_ViewBinding(CommentReferLayout target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.comment_refer_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.expandTV = Utils.findRequiredViewAsType(source, R.id.comment_refer_expand_tv, "field 'expandTV'", TextView.class);
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.comment_refer_audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.comment_refer_image_rv, "field 'imageRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentReferLayout target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;
    target.expandTV = null;
    target.audioPlayerBar = null;
    target.imageRV = null;
  }
}
