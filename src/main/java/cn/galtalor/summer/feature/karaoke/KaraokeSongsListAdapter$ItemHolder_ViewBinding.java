/*
 * ButterKnife binding for a song row holder. The constructor finds the song text view by id under
 * the row view and stores it in the holder, failing if it is missing or not a TextView. unbind
 * clears that field and throws if called twice.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeSongsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private KaraokeSongsListAdapter.ItemHolder target;

  public KaraokeSongsListAdapter$ItemHolder_ViewBinding(KaraokeSongsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.songTV = Utils.findRequiredViewAsType(source, R.id.song_tv, "field 'songTV'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeSongsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songTV = null;
  }
}
