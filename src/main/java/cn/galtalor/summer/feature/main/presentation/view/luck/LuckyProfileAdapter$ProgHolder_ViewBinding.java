/*
 * Assigns the progress bar and the text view of a ProgHolder's row to its pb and tv fields, and
 * releases them in unbind(). The target is cleared before the fields, so a repeated unbind finds
 * it null and throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LuckyProfileAdapter$ProgHolder_ViewBinding implements Unbinder {
  private LuckyProfileAdapter.ProgHolder target;

  @UiThread
  public LuckyProfileAdapter$ProgHolder_ViewBinding(LuckyProfileAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyProfileAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
