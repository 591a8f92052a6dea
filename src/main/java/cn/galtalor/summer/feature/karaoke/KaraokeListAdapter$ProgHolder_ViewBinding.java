/*
 * Binds the footer holder's progress bar and text view by id and nulls them on unbind. A lookup
 * throws IllegalStateException if the footer layout lacks either id or the view there has the
 * wrong type.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private KaraokeListAdapter.ProgHolder target;

  public KaraokeListAdapter$ProgHolder_ViewBinding(KaraokeListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeListAdapter.ProgHolder target = this.target;
    // Unbind works only once, because the target is cleared first and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
