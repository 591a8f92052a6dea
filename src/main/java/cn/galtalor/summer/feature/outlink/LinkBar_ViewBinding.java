/*
 * Looks up the five child views of a LinkBar and stores them in its fields. unbind clears them
 * again and may be called only once.
 */
package cn.galtalor.summer.feature.outlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LinkBar_ViewBinding implements Unbinder {
  private LinkBar target;

  /**
   * With one argument the LinkBar itself is searched, which works because init inflates
   * common_link_item into the bar.
   */
  public LinkBar_ViewBinding(LinkBar target) {
    this(target, target);
  }

  public LinkBar_ViewBinding(LinkBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all five.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.playIV = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LinkBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.playIV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.loadingProgressBar = null;
  }
}
