/*
 * Connects the adapter's header holder to its invite code and invite count texts, and wires its
 * invite and exchange rows to the holder's click methods. The holder's constructor creates it
 * through ButterKnife.bind. unbind nulls the text fields and detaches both click listeners, which
 * is why the two row views are kept in fields.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InvitedFriendsAdapter$TopEntryHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.TopEntryHolder target;

  /**
   * Invite row view, kept so unbind can detach its click listener.
   */
  private View view2131297207;

  /**
   * Exchange row view, kept so unbind can detach its click listener.
   */
  private View view2131296907;

  @UiThread
  public InvitedFriendsAdapter$TopEntryHolder_ViewBinding(final InvitedFriendsAdapter.TopEntryHolder target,
      View source) {
    this.target = target;

    target.inviteCodeTV = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTV'", TextView.class);
    target.invitedNumTV = Utils.findRequiredViewAsType(source, R.id.invited_num_tv, "field 'invitedNumTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invite_rl, "method 'onInviteClicked'");
    view2131297207 = view;
    // The debouncing listener drops a second tap that comes right after the first, so one quick
    // double tap reaches onInviteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_rl, "method 'onExchangeClicked'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsAdapter.TopEntryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeTV = null;
    target.invitedNumTV = null;

    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
