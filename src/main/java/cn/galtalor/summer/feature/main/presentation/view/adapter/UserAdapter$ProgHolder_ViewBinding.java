/*
 * Finds the progress bar and text view in a ProgHolder's layout by id and stores them in its
 * fields; unbind clears them once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class UserAdapter$ProgHolder_ViewBinding implements Unbinder {
  private UserAdapter.ProgHolder target;

  public UserAdapter$ProgHolder_ViewBinding(UserAdapter.ProgHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the given class, and
    // names the quoted field in the error.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
