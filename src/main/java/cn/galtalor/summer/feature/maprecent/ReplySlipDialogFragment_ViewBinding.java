/*
 * Connects the reply dialog's layout to ReplySlipDialogFragment. The constructor looks up each
 * view by id, stores it in the fragment's matching field, and attaches click listeners that call
 * onConfirm, onCancel and onUserInfoClicked. The three clicked views are also kept in
 * view2131296672, view2131296582 and view2131298870 so that unbind can detach their listeners.
 * unbind clears every field the constructor set and may run only once per binding.
 */
package cn.galtalor.summer.feature.maprecent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ReplySlipDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private ReplySlipDialogFragment target;

  /**
   * The three view fields below hold the clicked views only so that unbind can remove their
   * listeners.
   */
  private View view2131296672;

  private View view2131296582;

  private View view2131298870;

  public ReplySlipDialogFragment_ViewBinding(final ReplySlipDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its description string, if the id is
    // missing from the layout, so a broken layout fails as soon as the dialog's view is built.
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
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    // confirm_tv is both the confirmTV field and the onConfirm trigger, so it is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    view2131296672 = view;
    // The debouncing listener ignores a second click that comes right after the first, so a double
    // tap does not send two replies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTV' and method 'onCancel'");
    target.cancelTV = Utils.castView(view, R.id.cancel_tv, "field 'cancelTV'", TextView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.replyTitleTV = Utils.findRequiredViewAsType(source, R.id.reply_title_tv, "field 'replyTitleTV'", TextView.class);
    target.replyContentET = Utils.findRequiredViewAsType(source, R.id.reply_content_et, "field 'replyContentET'", EditText.class);
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
    // user_info_ll has no field in the fragment; it is looked up only to attach the
    // onUserInfoClicked listener.
    view = Utils.findRequiredView(source, R.id.user_info_ll, "method 'onUserInfoClicked'");
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReplySlipDialogFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment object from holding the old view tree after
    // its view is destroyed.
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
    target.messageTV = null;
    target.confirmTV = null;
    target.cancelTV = null;
    target.replyTitleTV = null;
    target.replyContentET = null;
    target.karaokeIV = null;
    target.photoWallIV = null;

    // The listeners capture target, so they are detached from the views before the references are
    // dropped.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
  }
}
