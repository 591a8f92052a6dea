/*
 * ButterKnife binding for the footer holder. The constructor finds the progress bar and the text
 * view by id under the footer view and stores both in the holder, failing if either is missing or
 * has the wrong type. unbind nulls both fields and throws on a second call.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeSongsListAdapter$ProgHolder_ViewBinding implements Unbinder {
  private KaraokeSongsListAdapter.ProgHolder target;

  public KaraokeSongsListAdapter$ProgHolder_ViewBinding(KaraokeSongsListAdapter.ProgHolder target,
      View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.recycler_view_pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recycler_view_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeSongsListAdapter.ProgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv = null;
  }
}
