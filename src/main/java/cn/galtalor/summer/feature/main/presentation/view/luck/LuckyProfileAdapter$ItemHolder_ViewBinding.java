/*
 * Looks up the name text view and the check image in an ItemHolder's row and assigns them to the
 * holder's fields. unbind() nulls both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LuckyProfileAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LuckyProfileAdapter.ItemHolder target;

  @UiThread
  public LuckyProfileAdapter$ItemHolder_ViewBinding(LuckyProfileAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or if the view is not of the given class.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.checkedIV = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'checkedIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyProfileAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.checkedIV = null;
  }
}
