/*
 * Fills the header row holder's image view from its inflated layout and clears it in unbind.
 * Unbind works once: a second call finds target null and throws IllegalStateException.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private KaraokeListAdapter.HeaderHolder target;

  public KaraokeListAdapter$HeaderHolder_ViewBinding(KaraokeListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the holder's
    // view after the binding has dropped its own reference.
    KaraokeListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
