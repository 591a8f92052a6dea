/*
 * Binds the preview activity's pager and page counter fields to their views by id, and clears them
 * again on unbind.
 */
package cn.galtalor.summer.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ImgsPreviewActivity_ViewBinding implements Unbinder {
  private ImgsPreviewActivity target;

  public ImgsPreviewActivity_ViewBinding(ImgsPreviewActivity target) {
    // Looks the views up from the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ImgsPreviewActivity_ViewBinding(ImgsPreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'mViewPager'", ViewPager.class);
    target.indexTV = Utils.findRequiredViewAsType(source, R.id.preview_index_tv, "field 'indexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgsPreviewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indexTV = null;
  }
}
