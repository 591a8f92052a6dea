/*
 * Connects the greeting dialog's layout to SendGreetingDialogFragment. The constructor finds each
 * view by id, assigns the fragment's fields, and attaches debounced click listeners for
 * onSendGreetings, onUserInfoClicked and onExam. The three clicked views are also stored in
 * view2131298332, view2131298870 and view2131296902 so that unbind can remove their listeners.
 * unbind then nulls every field it set and throws if called a second time.
 */
package cn.galtalor.summer.feature.maprecent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SendGreetingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is null after unbind.
   */
  private SendGreetingDialogFragment target;

  /**
   * These three fields hold the clicked views only so that unbind can detach their listeners.
   */
  private View view2131298332;

  private View view2131298870;

  private View view2131296902;

  public SendGreetingDialogFragment_ViewBinding(final SendGreetingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id in dialog_send_greeting_to_nearby_active_user throws at this point, with the
    // field named in the message.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_avatar, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_nickname, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_age, "field 'ageTV'", TextView.class);
    target.ownerTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_owner, "field 'ownerTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_bio, "field 'bioTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_school, "field 'schoolTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_distance, "field 'distanceTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_relation_single_icon, "field 'singleIV'", ImageView.class);
    target.villageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_village, "field 'villageTV'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.greetingsTV = Utils.findRequiredViewAsType(source, R.id.greetings_tv, "field 'greetingsTV'", TextView.class);
    // send_greeting_tv is both the sendGreetingsTV field and the onSendGreetings trigger, so it is
    // found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.send_greeting_tv, "field 'sendGreetingsTV' and method 'onSendGreetings'");
    target.sendGreetingsTV = Utils.castView(view, R.id.send_greeting_tv, "field 'sendGreetingsTV'", TextView.class);
    view2131298332 = view;
    // Debouncing drops a rapid second tap, so onSendGreetings is not run twice before the dialog
    // closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendGreetings();
      }
    });
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
    // user_info_ll and exam_tv are only click targets; no fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.user_info_ll, "method 'onUserInfoClicked'");
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_tv, "method 'onExam'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExam();
      }
    });
  }

  @Override
  public void unbind() {
    SendGreetingDialogFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.ownerTV = null;
    target.bioTV = null;
    target.schoolTV = null;
    target.distanceTV = null;
    target.singleIV = null;
    target.villageTV = null;
    target.bottomLine = null;
    target.greetingsTV = null;
    target.sendGreetingsTV = null;
    target.karaokeIV = null;
    target.photoWallIV = null;

    // The listeners hold target, so they are removed before the view references are cleared.
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
