/*
 * Wires one list row's views into its holder. The constructor looks up the date text, the nested
 * sign-in grid and the light badge by id, and fails at once if one is missing or has another type.
 * unbind clears the three fields again and may run only once, because a second call throws.
 */
package cn.galtalor.summer.feature.dormitory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DormitorySignInListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DormitorySignInListAdapter.ItemHolder target;

  public DormitorySignInListAdapter$ItemHolder_ViewBinding(DormitorySignInListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.dataTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dataTV'", TextView.class);
    target.signinList = Utils.findRequiredViewAsType(source, R.id.signin_list, "field 'signinList'", RecyclerView.class);
    target.lightTV = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'lightTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DormitorySignInListAdapter.ItemHolder target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTV = null;
    target.signinList = null;
    target.lightTV = null;
  }
}
