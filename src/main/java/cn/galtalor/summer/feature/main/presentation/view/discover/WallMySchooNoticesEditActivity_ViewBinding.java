/*
 * Attaches the title and content edit boxes to a WallMySchooNoticesEditActivity and clears them in
 * unbind; the one-argument constructor searches the activity's window decor view.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMySchooNoticesEditActivity_ViewBinding implements Unbinder {
  private WallMySchooNoticesEditActivity target;

  public WallMySchooNoticesEditActivity_ViewBinding(WallMySchooNoticesEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallMySchooNoticesEditActivity_ViewBinding(WallMySchooNoticesEditActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not an EditText.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    WallMySchooNoticesEditActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
  }
}
