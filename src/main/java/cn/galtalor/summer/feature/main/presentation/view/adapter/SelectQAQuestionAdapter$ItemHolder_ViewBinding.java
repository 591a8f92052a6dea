/*
 * Looks up the title view of a question row by its id and stores it on the holder when built, then
 * clears it on unbind. Unbind can run only once, because the first call nulls the target and a
 * second call then throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectQAQuestionAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelectQAQuestionAdapter.ItemHolder target;

  @UiThread
  public SelectQAQuestionAdapter$ItemHolder_ViewBinding(SelectQAQuestionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQAQuestionAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
  }
}
