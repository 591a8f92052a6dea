/*
 * Binds the add tile holder's text view to its layout and lets it be released again. The
 * constructor finds the view by id in the source view and stores it on the holder; unbind clears
 * both the stored holder and that field.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AddImageAdapter$AddHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.AddHolder target;

  @UiThread
  public AddImageAdapter$AddHolder_ViewBinding(AddImageAdapter.AddHolder target, View source) {
    this.target = target;

    target.addTV = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.AddHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTV = null;
  }
}
