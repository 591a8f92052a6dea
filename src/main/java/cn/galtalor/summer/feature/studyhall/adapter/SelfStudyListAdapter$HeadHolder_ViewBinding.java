/*
 * Binds the header holder's banner image view from the item view and clears it again on unbind.
 * The constructor throws if the banner id is absent or is not an ImageView, and a second unbind
 * throws IllegalStateException.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelfStudyListAdapter$HeadHolder_ViewBinding implements Unbinder {
  private SelfStudyListAdapter.HeadHolder target;

  public SelfStudyListAdapter$HeadHolder_ViewBinding(SelfStudyListAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfStudyListAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
