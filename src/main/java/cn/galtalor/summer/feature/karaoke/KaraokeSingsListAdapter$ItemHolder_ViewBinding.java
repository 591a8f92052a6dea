/*
 * Connects an ItemHolder to the views of one sing row. The constructor finds each view by its id
 * inside source and stores it in the matching holder field, and unbind sets those fields back to
 * null. A lookup throws if the id is missing from source or if the view found has another type.
 * ButterKnife.bind in the holder's constructor is what creates this object.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public class KaraokeSingsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private KaraokeSingsListAdapter.ItemHolder target;

  @UiThread
  public KaraokeSingsListAdapter$ItemHolder_ViewBinding(KaraokeSingsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The third argument of each lookup names the field in the error message that a failed lookup
    // raises.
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
    // The target is cleared before the fields are, so unbind works only once and a second call
    // throws.
    KaraokeSingsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
