/*
 * Connects OthersSettingMainFragment to its inflated layout. The constructor looks up each
 * required view, stores the switches and labels in the fragment's fields, and attaches debounced
 * click listeners that call the fragment's handlers. Each clickable view is also kept here, so
 * unbind can detach its listener. unbind then clears the fragment's view fields. It can run only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OthersSettingMainFragment_ViewBinding implements Unbinder {
  private OthersSettingMainFragment target;

  /**
   * Each of these holds one view that received a click listener, kept only so unbind can remove
   * it.
   */
  private View view2131296741;

  private View view2131298225;

  private View view2131296999;

  private View view2131298408;

  private View view2131296505;

  private View view2131298344;

  private View view2131298138;

  private View view2131298157;

  public OthersSettingMainFragment_ViewBinding(final OthersSettingMainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.followSC = Utils.findRequiredViewAsType(source, R.id.follow_sc, "field 'followSC'", SwitchCompat.class);
    target.shieldSC = Utils.findRequiredViewAsType(source, R.id.shield_sc, "field 'shieldSC'", SwitchCompat.class);
    target.blackListSC = Utils.findRequiredViewAsType(source, R.id.black_list_sc, "field 'blackListSC'", SwitchCompat.class);
    // This view is both a stored field and a click target, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.delete_friend_tv, "field 'delFriendTV' and method 'onDeleteFriendClicked'");
    target.delFriendTV = Utils.castView(view, R.id.delete_friend_tv, "field 'delFriendTV'", TextView.class);
    view2131296741 = view;
    // The debouncing listener drops taps that arrive too soon after another, so a quick double tap
    // does not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFriendClicked();
      }
    });
    // Stored as a plain View with no cast, because the fragment only changes its visibility.
    target.roamAndBgLL = Utils.findRequiredView(source, R.id.roam_and_bg_ll, "field 'roamAndBgLL'");
    view = Utils.findRequiredView(source, R.id.roam_tv, "field 'roamTV' and method 'onRoamClicked'");
    target.roamTV = Utils.castView(view, R.id.roam_tv, "field 'roamTV'", TextView.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoamClicked();
      }
    });
    target.setBgTV = Utils.findRequiredViewAsType(source, R.id.set_bg_tv, "field 'setBgTV'", TextView.class);
    target.setBgDescTV = Utils.findRequiredViewAsType(source, R.id.set_bg_desc_tv, "field 'setBgDescTV'", TextView.class);
    // These row views are bound only for their clicks and are not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.follow_ll, "method 'onFollowClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shield_ll, "method 'onShieldClicked'");
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShieldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list_ll, "method 'onBlackListClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackListClicked();
      }
    });
    // Tapping the background row runs the VIP check in onSetBackgroundClicked before anything
    // opens.
    view = Utils.findRequiredView(source, R.id.set_bg_ll, "method 'onSetBackgroundClicked'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_name_ll, "method 'onRemarkNameClicked'");
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_ll, "method 'onReportClicked'");
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClicked();
      }
    });
  }

  /**
   * Clears the fragment's references so its view fields no longer point at this layout once it is
   * torn down.
   */
  @Override
  public void unbind() {
    OthersSettingMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, using the local copy, so a repeated call
    // fails at the check above instead of running twice.
    this.target = null;

    target.followSC = null;
    target.shieldSC = null;
    target.blackListSC = null;
    target.delFriendTV = null;
    target.roamAndBgLL = null;
    target.roamTV = null;
    target.setBgTV = null;
    target.setBgDescTV = null;

    // Each listener is removed before its field is cleared, since the field is the only reference
    // to that view kept here.
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
  }
}
