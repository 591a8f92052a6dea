/*
 * Connects the boost dialog's views. The message text and tip image are looked up by id. The
 * invite and confirm views are stored as fields and each gets a debouncing click listener, which
 * calls onInvite or onConfirm respectively. unbind clears the fields and listeners and throws if
 * it is called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMySchoolBoostConfirmDialogFragment_ViewBinding implements Unbinder {
  private WallMySchoolBoostConfirmDialogFragment target;

  private View view2131297208;

  private View view2131296672;

  /**
   * Every id used here is looked up as required, so binding fails if the source layout lacks any
   * of them.
   */
  public WallMySchoolBoostConfirmDialogFragment_ViewBinding(
      final WallMySchoolBoostConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'invite_tv' and method 'onInvite'");
    // One view serves as both the field and the click target; castView checks that it is a
    // TextView.
    target.invite_tv = Utils.castView(view, R.id.invite_tv, "field 'invite_tv'", TextView.class);
    view2131297208 = view;
    // The debouncing listener keeps a quick repeated tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onConfirm'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
  }

  @Override
  public void unbind() {
    WallMySchoolBoostConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.invite_tv = null;
    target.confirm_tv = null;
    target.iv_tip = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
