/*
 * Stores the search row's input background layout and hint text view in a
 * SchoolAdapter.SearchHeaderHolder, where SchoolAdapter restyles them on each bind. Both lookups
 * throw if the id is absent or the view has another type. unbind clears the fields once and throws
 * on a repeat call.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolAdapter$SearchHeaderHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.SearchHeaderHolder target;

  public SchoolAdapter$SearchHeaderHolder_ViewBinding(SchoolAdapter.SearchHeaderHolder target,
      View source) {
    this.target = target;

    target.ll_input_bg = Utils.findRequiredViewAsType(source, R.id.ll_input_bg, "field 'll_input_bg'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.SearchHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_input_bg = null;
    target.tv_search = null;
  }
}
