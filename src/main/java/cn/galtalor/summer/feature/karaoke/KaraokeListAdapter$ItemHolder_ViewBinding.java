/*
 * Looks up each view of a song row by id in the row's layout, stores it on the item holder, and
 * releases all of them in unbind. Each lookup throws IllegalStateException if the id is absent or
 * the view has a different type, so the row layout must contain every id listed here. The holder's
 * fields stay null until this constructor runs and hold views until unbind is called. The adapter
 * reads them in onBindViewHolder.
 */
package cn.galtalor.summer.feature.karaoke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public class KaraokeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private KaraokeListAdapter.ItemHolder target;

  public KaraokeListAdapter$ItemHolder_ViewBinding(KaraokeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.lyricOneTV = Utils.findRequiredViewAsType(source, R.id.lyric_one_tv, "field 'lyricOneTV'", TextView.class);
    target.lyricTwoTV = Utils.findRequiredViewAsType(source, R.id.lyric_two_tv, "field 'lyricTwoTV'", TextView.class);
    target.nameAndSingerTV = Utils.findRequiredViewAsType(source, R.id.name_and_singer_tv, "field 'nameAndSingerTV'", TextView.class);
    target.singCountTV = Utils.findRequiredViewAsType(source, R.id.sing_count_tv, "field 'singCountTV'", TextView.class);
    target.letMeSingTV = Utils.findRequiredViewAsType(source, R.id.let_me_sing_tv, "field 'letMeSingTV'", TextView.class);
    target.singTV = Utils.findRequiredViewAsType(source, R.id.sing_tv, "field 'singTV'", TextView.class);
    // This field and the player container are fetched as plain View, so their layout elements may
    // be any view class; only their presence is checked.
    target.hasSingerLL = Utils.findRequiredView(source, R.id.has_singer_ll, "field 'hasSingerLL'");
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.moreKaraokeTV = Utils.findRequiredViewAsType(source, R.id.more_karaoke_tv, "field 'moreKaraokeTV'", TextView.class);
    target.reportIV = Utils.findRequiredViewAsType(source, R.id.report_iv, "field 'reportIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    KaraokeListAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran. A second call throws instead of clearing an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Any field added above needs a matching
    // line below to release its view.
    target.lyricOneTV = null;
    target.lyricTwoTV = null;
    target.nameAndSingerTV = null;
    target.singCountTV = null;
    target.letMeSingTV = null;
    target.singTV = null;
    target.hasSingerLL = null;
    target.avatar_iv = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.dateTV = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.likeCntTV = null;
    target.moreKaraokeTV = null;
    target.reportIV = null;
  }
}
