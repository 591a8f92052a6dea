/*
 * Finds the top-entries list view inside the holder's view and assigns it to the holder's
 * recyclerView field. unbind clears the field and marks the binding as used up.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import cn.galtalor.summer.common.view.SummerRecyclerView;

public class UserAdapter$TopEntryHolder_ViewBinding implements Unbinder {
  private UserAdapter.TopEntryHolder target;

  @UiThread
  public UserAdapter$TopEntryHolder_ViewBinding(UserAdapter.TopEntryHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.top_entries_recycler_view, "field 'recyclerView'", SummerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.TopEntryHolder target = this.target;
    // Throws on a repeat call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
