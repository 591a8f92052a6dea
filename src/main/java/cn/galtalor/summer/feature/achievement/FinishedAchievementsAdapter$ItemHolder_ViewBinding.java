/*
 * Fills the row holder's icon and name fields by id when constructed and sets them back to null on
 * unbind. A view that is missing or has the wrong type throws during construction. A second unbind
 * throws IllegalStateException.
 */
package cn.galtalor.summer.feature.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FinishedAchievementsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FinishedAchievementsAdapter.ItemHolder target;

  @UiThread
  public FinishedAchievementsAdapter$ItemHolder_ViewBinding(FinishedAchievementsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishedAchievementsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the target is released even if field clearing is never reached again.
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
  }
}
