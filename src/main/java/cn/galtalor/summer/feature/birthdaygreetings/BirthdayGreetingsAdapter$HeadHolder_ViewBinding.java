/*
 * Binds HeadHolder's two TextViews by id from the source view and clears them in unbind; each
 * lookup throws if the id is missing or the view is not a TextView.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BirthdayGreetingsAdapter$HeadHolder_ViewBinding implements Unbinder {
  private BirthdayGreetingsAdapter.HeadHolder target;

  public BirthdayGreetingsAdapter$HeadHolder_ViewBinding(BirthdayGreetingsAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.birthdaySettingsTV = Utils.findRequiredViewAsType(source, R.id.birthday_setting_tv, "field 'birthdaySettingsTV'", TextView.class);
    target.sameBirthdayTV = Utils.findRequiredViewAsType(source, R.id.same_birthday_tv, "field 'sameBirthdayTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BirthdayGreetingsAdapter.HeadHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdaySettingsTV = null;
    target.sameBirthdayTV = null;
  }
}
