/*
 * Wires the ten view fields of a greeting row holder to the views in its row layout, and clears
 * them again on unbind. The constructor looks up each id under the given source view and stores
 * the result on the holder. unbind drops its own holder reference first and then nulls every
 * field, so a second unbind call is refused.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ReceivedBirthdayGreetingsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReceivedBirthdayGreetingsListAdapter.ItemHolder target;

  public ReceivedBirthdayGreetingsListAdapter$ItemHolder_ViewBinding(
      ReceivedBirthdayGreetingsListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the requested class, so the layout and the holder must change together.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'singleIV'", ImageView.class);
    target.greetingTV = Utils.findRequiredViewAsType(source, R.id.greetings_tv, "field 'greetingTV'", TextView.class);
    // The adapter only shows or hides giftLL, so it is fetched as a plain View with no type check.
    target.giftLL = Utils.findRequiredView(source, R.id.gift_ll, "field 'giftLL'");
    target.giftTV = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'giftTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedBirthdayGreetingsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar_iv = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.ageTV = null;
    target.dateTV = null;
    target.singleIV = null;
    target.greetingTV = null;
    target.giftLL = null;
    target.giftTV = null;
    target.statusTV = null;
  }
}
