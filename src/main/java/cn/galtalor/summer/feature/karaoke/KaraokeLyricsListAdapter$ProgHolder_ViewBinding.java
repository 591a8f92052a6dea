/*
 * Binds the footer row's progress bar and text to ProgHolder's pb and tv, and unbind clears them.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeLyricsListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private KaraokeLyricsListAdapter.ProgHolder target;

  public KaraokeLyricsListAdapter$ProgHolder_ViewBinding(KaraokeLyricsListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    // A footer layout missing either id makes the lookup throw.
    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeLyricsListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail.
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
