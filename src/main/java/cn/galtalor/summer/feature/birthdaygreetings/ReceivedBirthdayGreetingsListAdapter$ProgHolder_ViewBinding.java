/*
 * Binds the footer holder's progress bar and text view to their views in the footer layout, and
 * releases both on unbind; a second unbind call throws.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ReceivedBirthdayGreetingsListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private ReceivedBirthdayGreetingsListAdapter.ProgHolder target;

  public ReceivedBirthdayGreetingsListAdapter$ProgHolder_ViewBinding(
      ReceivedBirthdayGreetingsListAdapter.ProgHolder target, View source) {
    this.target = target;

    // Both ids must exist in the footer layout with these classes, or construction throws.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedBirthdayGreetingsListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
