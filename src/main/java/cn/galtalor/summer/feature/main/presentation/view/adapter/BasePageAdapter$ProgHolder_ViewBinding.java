/*
 * Fills the progress bar and text fields of BasePageAdapter.ProgHolder from the footer row layout,
 * and nulls them on unbind. BBSArticleAdapter shows one of the two views and hides the other,
 * depending on whether paging has reached its end.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BasePageAdapter$ProgHolder_ViewBinding implements Unbinder {
  private BasePageAdapter.ProgHolder target;

  public BasePageAdapter$ProgHolder_ViewBinding(BasePageAdapter.ProgHolder target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePageAdapter.ProgHolder target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
