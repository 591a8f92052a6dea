/*
 * Binds the two lyric lines and the song-and-singer text of a lyrics list row to ItemHolder's
 * fields; unbind nulls them again and may run only once.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeLyricsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private KaraokeLyricsListAdapter.ItemHolder target;

  public KaraokeLyricsListAdapter$ItemHolder_ViewBinding(KaraokeLyricsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id, naming the missing field in the
    // message.
    target.lyricOneTV = Utils.findRequiredViewAsType(source, R.id.lyric_one_tv, "field 'lyricOneTV'", TextView.class);
    target.lyricTwoTV = Utils.findRequiredViewAsType(source, R.id.lyric_two_tv, "field 'lyricTwoTV'", TextView.class);
    target.nameAndSingerTV = Utils.findRequiredViewAsType(source, R.id.name_and_singer_tv, "field 'nameAndSingerTV'", TextView.class);
  }

  @Override
  public void unbind() {
    KaraokeLyricsListAdapter.ItemHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyricOneTV = null;
    target.lyricTwoTV = null;
    target.nameAndSingerTV = null;
  }
}
