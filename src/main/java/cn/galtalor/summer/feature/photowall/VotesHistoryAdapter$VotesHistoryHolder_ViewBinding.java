/*
 * Fills the avatar, nickname and date views of one VotesHistoryHolder from its item view, and
 * clears them again in unbind.
 */
package cn.galtalor.summer.feature.photowall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VotesHistoryAdapter$VotesHistoryHolder_ViewBinding implements Unbinder {
  private VotesHistoryAdapter.VotesHistoryHolder target;

  public VotesHistoryAdapter$VotesHistoryHolder_ViewBinding(VotesHistoryAdapter.VotesHistoryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has the wrong type,
    // so a mismatched layout fails when the row is created.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.answer_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.answer_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VotesHistoryAdapter.VotesHistoryHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.dateTV = null;
  }
}
