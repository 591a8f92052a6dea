/*
 * Fills ItemHolder's avatar, nickname, age, school and greetings views by id from the item view;
 * unbind nulls them all so the holder no longer refers to them.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BirthdayGreetingsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BirthdayGreetingsAdapter.ItemHolder target;

  public BirthdayGreetingsAdapter$ItemHolder_ViewBinding(BirthdayGreetingsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type; the quoted field name
    // appears in that error.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_avatar, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_nickname, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_age, "field 'ageTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_school, "field 'schoolTV'", TextView.class);
    target.greetingsTV = Utils.findRequiredViewAsType(source, R.id.greetings_tv, "field 'greetingsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BirthdayGreetingsAdapter.ItemHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.schoolTV = null;
    target.greetingsTV = null;
  }
}
