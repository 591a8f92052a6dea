/*
 * Butter Knife binding that looks up the row's title text view and assigns it to ItemHolder when
 * constructed, then clears that field on unbind; each instance serves one holder and can be
 * unbound once.
 */
package cn.galtalor.summer.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectSchoolAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelectSchoolAdapter.ItemHolder target;

  public SelectSchoolAdapter$ItemHolder_ViewBinding(SelectSchoolAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks this id or the view is not a TextView.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSchoolAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
  }
}
