/*
 * Fills the four view fields of an achievement list row from its item view and clears them on
 * unbind. Each lookup is required, so a row layout missing one of these ids fails at bind time
 * instead of leaving a null field.
 */
package cn.galtalor.summer.feature.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AchievementsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AchievementsAdapter.ItemHolder target;

  @UiThread
  public AchievementsAdapter$ItemHolder_ViewBinding(AchievementsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.doneIV = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchievementsAdapter.ItemHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.descTV = null;
    target.doneIV = null;
  }
}
